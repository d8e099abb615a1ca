/*
 * Registers the mod's content at startup and ties bundle logic to the bundle items. onInitialize
 * first forces the loader block entity's registrations. It then puts the loader's block item and
 * the single-item bundle in the item registry and registers the enchantments. Last, it gives each
 * bundle item its handler through the MoreBundlesInfo interface the mixin adds, and gives both the
 * same dispenser behaviour.
 */
package me.salamander.morebundles;

import java.util.Objects;

import me.salamander.morebundles.common.block.BundleLoaderBlock;
import me.salamander.morebundles.common.block.BundleLoaderBlockEntity;
import me.salamander.morebundles.common.enchantment.MoreBundlesEnchantments;
import me.salamander.morebundles.common.items.BundleDispenserBehaviour;
import me.salamander.morebundles.common.items.BundleHandler;
import me.salamander.morebundles.common.items.MoreBundlesInfo;
import me.salamander.morebundles.common.items.SingleItemBundle;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2315;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

public class MoreBundles implements ModInitializer {
    public static final String MOD_ID = "morebundles";

    /**
     * Its settings cap its stack at 1, and it enters the item registry only in onInitialize.
     */
    public static final class_1792 SINGLE_ITEM_BUNDLE = new SingleItemBundle(new class_1792.class_1793().method_7889(1));

    public static class_2960 ID(String path) {
        return new class_2960(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        // Loading the block entity class runs its statics, which register the block, its block entity type and its
        // screen handler type.
        Objects.requireNonNull(BundleLoaderBlockEntity.TYPE);
        class_2378.method_10230(class_2378.field_11142, ID("bundle_loader"), new class_1747(BundleLoaderBlock.BLOCK, new class_1792.class_1793()));
        class_2378.method_10230(class_2378.field_11142, ID("single_item_bundle"), SINGLE_ITEM_BUNDLE);
        // The handlers set next start as null in the mixin's field, so bundle code such as
        // BundleUtil.getMaxStorage fails until they are in place.
        MoreBundlesEnchantments.register();

        ((MoreBundlesInfo) class_1802.field_27023).setHandler(new BundleHandler());
        ((MoreBundlesInfo) SINGLE_ITEM_BUNDLE).setHandler(new SingleItemBundle.Handler());
        class_2315.method_10009(class_1802.field_27023, BundleDispenserBehaviour.INSTANCE);
        class_2315.method_10009(SINGLE_ITEM_BUNDLE, BundleDispenserBehaviour.INSTANCE);
    }
}
