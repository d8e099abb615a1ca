/*
 * Dispenses one item from the bundle per activation through the inherited logic, and dispenses the
 * bundle itself when the removed item reports method_7960.
 */
package me.salamander.morebundles.common.items;

import net.minecraft.class_1799;
import net.minecraft.class_2342;
import net.minecraft.class_2347;

public class BundleDispenserBehaviour extends class_2347 {

    public static BundleDispenserBehaviour INSTANCE = new BundleDispenserBehaviour();

    protected BundleDispenserBehaviour() {
    }

    @Override
    protected class_1799 method_10135(class_2342 pointer, class_1799 stack) {
        class_1799 itemInBundle = BundleUtil.removeSingleItem(stack);
        if (itemInBundle.method_7960()) {
            return super.method_10135(pointer,stack);
        } else {
            // The parent's result is ignored and the bundle stack is returned, so the bundle stays
            // in place.
            super.method_10135(pointer, itemInBundle);
            return stack;
        }
    }
}
