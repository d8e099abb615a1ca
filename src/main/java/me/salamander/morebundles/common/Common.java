/*
 * Keeps one BundleEnchantmentCategory, made when the class loads, and returns that same instance
 * from its getter.
 */
package me.salamander.morebundles.common;

import me.salamander.morebundles.common.enchantment.BundleEnchantmentCategory;

import net.minecraft.class_1886;

public class Common {
    private static final class_1886 BUNDLE_ENCHANTMENT_CATEGORY = new BundleEnchantmentCategory();

    public static class_1886 getBundleEnchantmentCategory() {
        return BUNDLE_ENCHANTMENT_CATEGORY;
    }
}
