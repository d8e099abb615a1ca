package me.salamander.morebundles.common.items;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_5537;

/**
 * A bundle that holds one kind of item, stored as the only entry of its Items list.
 */
public class SingleItemBundle extends class_5537 {
    public SingleItemBundle(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * A copy of the held stack, or empty.
     */
    public static class_1799 getItem(class_1799 bundle) {
        return getItem(bundle.method_7948());
    }

    private static class_1799 getItem(class_2487 nbt) {
        class_2499 items = nbt.method_10554("Items", 10);
        return items.isEmpty() ? class_1799.field_8037 : class_1799.method_7915(items.method_10602(0));
    }

    /**
     * Sets how many of its item the bundle holds; 0 or less removes it.
     */
    public static void setCount(class_1799 bundle, int count) {
        class_1799 item = getItem(bundle);
        item.method_7939(count);
        setItem(bundle, item);
    }

    /**
     * Makes the stack the bundle's only entry; an empty stack empties the bundle.
     */
    public static void setItem(class_1799 bundle, class_1799 stack) {
        class_2499 items = new class_2499();
        if (!stack.method_7960())
            items.add(stack.method_7953(new class_2487()));
        bundle.method_7959("Items", items);
    }

    /**
     * Takes only the kind of item the bundle already holds, and any kind while it is empty.
     */
    public static class Handler extends BundleHandler {
        @Override
        public int addItem(class_2487 nbt, class_1799 stack) {
            class_1799 held = getItem(nbt);
            return held.method_7960() || class_1799.method_31577(held, stack) ? super.addItem(nbt, stack) : 0;
        }
    }
}
