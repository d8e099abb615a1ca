package me.salamander.morebundles.mixin;

import net.minecraft.class_1886;

/**
 * Not a mixin: the base of the mod's own enchantment category.
 */
public abstract class MixinEnchantmentCategory extends class_1886 {
}
