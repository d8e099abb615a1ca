package me.salamander.morebundles.common.items;

import java.util.function.Predicate;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_5537;

/**
 * What a bundle item stores, worked on the bundle's NBT.
 */
public class BundleHandler {
    /**
     * The game's bundle capacity, which its own arithmetic in class_5537 uses too.
     */
    private static final int CAPACITY = 64;

    public int getCapacity() {
        return CAPACITY;
    }

    /**
     * Stores what fits of the stack in the bundle with this NBT and returns how many items that was. The stack
     * itself is left as it is.
     */
    public int addItem(class_2487 nbt, class_1799 stack) {
        class_1799 bundle = new class_1799(class_1802.field_27023);
        bundle.method_7980(nbt);
        return class_5537.method_31560(bundle, stack);
    }

    /**
     * Takes the first stored stack that matches the filter out of the bundle and returns it, or empty.
     */
    public class_1799 removeFirst(class_2487 nbt, Predicate<class_1799> filter) {
        class_2499 items = nbt.method_10554("Items", 10);
        for (int i = 0; i < items.size(); i++) {
            class_1799 stack = class_1799.method_7915(items.method_10602(i));
            if (filter.test(stack)) {
                items.method_10536(i);
                return stack;
            }
        }
        return class_1799.field_8037;
    }
}
