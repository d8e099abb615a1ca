package me.salamander.morebundles.mixin.asm;

import net.minecraft.class_1886;

import org.spongepowered.asm.mixin.Mixin;

/**
 * An empty mixin class.
 */
@Mixin(value = class_1886.class, priority = Integer.MAX_VALUE)
public class MixinAsmTarget {
}
