/*
 * Gives the bundle item class, and so each subclass such as SingleItemBundle, a handler field with
 * a getter and a setter. Code can then cast a bundle item to MoreBundlesInfo to reach its handler.
 */
package me.salamander.morebundles.mixin;

import me.salamander.morebundles.common.items.BundleHandler;
import me.salamander.morebundles.common.items.MoreBundlesInfo;

import net.minecraft.class_5537;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Makes every bundle item a MoreBundlesInfo that holds its BundleHandler.
 */
@Mixin(class_5537.class)
public class MixinBundleItem implements MoreBundlesInfo {
    @Unique
    private BundleHandler handler;

    @Override
    public BundleHandler getHandler() {
        return handler;
    }

    @Override
    public void setHandler(BundleHandler handler) {
        this.handler = handler;
    }
}
