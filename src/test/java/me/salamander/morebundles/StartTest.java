/*
 * Boots the game for the test run, registers a plain test item and looks up the loader's block
 * item. It also offers a helper that builds filled, enchanted bundles, and the other test classes
 * import all three. Its own test checks that boot ran both entrypoints and that each mod object
 * sits in its registry under the mod's ids.
 */
package me.salamander.morebundles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import me.salamander.morebundles.common.block.BundleLoaderBlock;
import me.salamander.morebundles.common.block.BundleLoaderBlockEntity;
import me.salamander.morebundles.common.enchantment.MoreBundlesEnchantments;
import me.salamander.morebundles.common.items.BundleHandler;
import me.salamander.morebundles.common.items.MoreBundlesInfo;
import me.salamander.morebundles.common.items.SingleItemBundle;

import net.fabricmc.loader.host.Launcher;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5537;

import org.junit.jupiter.api.Test;

/**
 * The start, and the boot and stacks that the other tests use.
 */
class StartTest {
    /**
     * A plain item with default settings under the test namespace, used as content whose counts
     * the tests add up against the 64 capacity.
     */
    static final class_1792 STONE;
    /**
     * Looked up rather than created, so it is the block item onInitialize registered; the lookup
     * works only after the boot above.
     */
    static final class_1792 LOADER_ITEM;

    static {
        Launcher.boot();
        STONE = class_2378.method_10230(class_2378.field_11142, new class_2960("test", "stone"), new class_1792(new class_1792.class_1793()));
        LOADER_ITEM = class_2378.field_11142.method_10223(MoreBundles.ID("bundle_loader"));
    }

    /**
     * A bundle holding the given stacks (the last one first), enchanted when the enchantment is not null.
     */
    static class_1799 bundle(class_1792 bundleItem, class_1887 enchantment, class_1799... contents) {
        // Each content goes in through the game's own bundle add, the same call BundleHandler
        // makes, and the enchantment is added at level 1.
        class_1799 bundle = new class_1799(bundleItem);
        if (enchantment != null)
            bundle.method_7978(enchantment, 1);
        for (class_1799 content : contents)
            class_5537.method_31560(bundle, content);
        return bundle;
    }

    @Test
    void bootRunsTheEntrypointsAppliesTheMixinsAndRegistersEverything() {
        // Calling boot again still returns the entrypoint class names, the mod's own first and
        // then the client's.
        assertEquals(List.of(MoreBundles.class.getName(), "me.salamander.morebundles.client.MoreBundlesClient"), Launcher.boot());
        assertInstanceOf(BundleHandler.class, ((MoreBundlesInfo) class_1802.field_27023).getHandler());
        assertSame(BundleLoaderBlock.BLOCK, class_2378.field_11146.method_10223(MoreBundles.ID("bundle_loader")));
        assertInstanceOf(class_1747.class, class_2378.field_11142.method_10223(MoreBundles.ID("bundle_loader")));
        assertInstanceOf(SingleItemBundle.class, class_2378.field_11142.method_10223(MoreBundles.ID("single_item_bundle")));
        // The block entity type and the screen handler type share the loader's id, each in its own
        // registry.
        assertSame(BundleLoaderBlockEntity.TYPE, class_2378.field_11137.method_10223(MoreBundles.ID("bundle_loader")));
        assertSame(BundleLoaderBlockEntity.SCREEN_HANDLER_TYPE, class_2378.field_17429.method_10223(MoreBundles.ID("bundle_loader")));
        assertSame(MoreBundlesEnchantments.ABSORB.get(), class_2378.field_11160.method_10223(MoreBundles.ID("absorb")));
        assertSame(MoreBundlesEnchantments.EXTRACT.get(), class_2378.field_11160.method_10223(MoreBundles.ID("extract")));
    }
}
