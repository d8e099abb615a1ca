/*
 * Accepts an item for this category only when it is a class_5537 or any subclass of it.
 */
package me.salamander.morebundles.common.enchantment;

import me.salamander.morebundles.mixin.MixinEnchantmentCategory;

import net.minecraft.class_1792;
import net.minecraft.class_5537;

public class BundleEnchantmentCategory extends MixinEnchantmentCategory {
    @Override
    public boolean method_8177(class_1792 item) {
        return item instanceof class_5537;
    }
}
