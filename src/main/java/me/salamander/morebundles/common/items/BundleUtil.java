/*
 * Reads a bundle's capacity from the handler its item carries, and takes single items off the
 * front of its stored Items list.
 */
package me.salamander.morebundles.common.items;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;

public class BundleUtil {
    public static int getMaxStorage(class_1799 bundle) {
        return ((MoreBundlesInfo) bundle.method_7909()).getHandler().getCapacity();
    }

    /**
     * Takes one item out of the bundle's first stored stack, or returns empty when it holds nothing.
     */
    public static class_1799 removeSingleItem(class_1799 bundle) {
        class_2499 items = bundle.method_7948().method_10554("Items", 10);
        if (items.isEmpty())
            return class_1799.field_8037;
        class_1799 first = class_1799.method_7915(items.method_10602(0));
        class_1799 single = first.method_7971(1);
        // A split that empties the first stack drops its entry; otherwise the smaller stack is
        // written back, so 3 stored stone become 2.
        if (first.method_7960())
            items.method_10536(0);
        else
            items.method_10606(0, first.method_7953(new class_2487()));
        return single;
    }
}
