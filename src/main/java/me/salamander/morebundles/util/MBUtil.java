package me.salamander.morebundles.util;

import com.google.common.collect.Iterables;

public class MBUtil {
    /**
     * The given lists one after another.
     */
    @SafeVarargs
    public static <T> Iterable<T> iterate(Iterable<? extends T>... lists) {
        return Iterables.concat(lists);
    }
}
