/*
 * Drives the bundle loader block in a world through placing and its shape, and through redstone
 * power changing which slots each face exposes. It also covers the insert and extract rules and
 * their wait, comparator output, saving and dropping, the player's menu and the client screen.
 * place sets power before the block goes down and then loads slot 0, while powerAndTick sets
 * power, sends a neighbour update and steps the world. JUnit builds a new instance for each test,
 * so each test has its own world.
 */
package me.salamander.morebundles;

import static me.salamander.morebundles.StartTest.LOADER_ITEM;
import static me.salamander.morebundles.StartTest.STONE;
import static me.salamander.morebundles.StartTest.bundle;
import static net.minecraft.class_2350.field_11033;
import static net.minecraft.class_2350.field_11035;
import static net.minecraft.class_2350.field_11036;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;

import me.salamander.morebundles.common.block.BundleLoaderBlock;
import me.salamander.morebundles.common.block.BundleLoaderBlockEntity;
import me.salamander.morebundles.common.block.BundleLoaderScreen;
import me.salamander.morebundles.common.block.BundleLoaderScreenHandler;

import net.fabricmc.fabric.api.client.screenhandler.v1.ScreenRegistry;
import net.fabricmc.loader.host.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_247;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_4587;
import net.minecraft.class_5537;

import org.junit.jupiter.api.Test;

class BundleLoaderTest {
    static {
        // Runs before any instance field is built, so registries and mixins are ready when the
        // world and block are made.
        Launcher.boot();
    }

    /**
     * false gives a server world; the menu test shows that a world made with true opens no menu.
     */
    private final class_1937 world = new class_1937(false);
    private final class_2338 pos = new class_2338(0, 64, 0);

    /**
     * Power is set before the block goes down so that placing can read it, as the first test
     * checks; flag 3 notifies neighbours and listeners.
     */
    private BundleLoaderBlockEntity place(boolean powered, class_1799 bundle) {
        world.setRedstonePower(pos, powered);
        world.method_8652(pos, BundleLoaderBlock.BLOCK.method_9564(), 3);
        BundleLoaderBlockEntity loader = (BundleLoaderBlockEntity) world.method_8321(pos);
        loader.method_5447(0, bundle);
        return loader;
    }

    private void powerAndTick(boolean powered, int ticks) {
        world.setRedstonePower(pos, powered);
        // The neighbour update comes from the block above, with air as its source, so the loader
        // notices the new power before the ticks run.
        world.method_8492(pos, class_2246.field_10124, new class_2338(0, 65, 0));
        for (int tick = 0; tick < ticks; tick++)
            world.method_18471();
    }

    /**
     * True when the shape overlaps the one-pixel cube at x, y, z, counted in sixteenths of a block
     * from the block's corner.
     */
    private static boolean inside(class_265 shape, int x, int y, int z) {
        return class_259.method_1074(shape, class_2248.method_9541(x, y, z, x + 1, y + 1, z + 1), class_247.field_16896);
    }

    @Test
    void placingCreatesTheBlockEntityReadsPowerAndShapesTheBlock() {
        assertTrue(place(true, class_1799.field_8037).method_5442());
        class_2680 state = world.method_8320(pos);
        assertTrue(state.method_11654(BundleLoaderBlock.POWERED));
        class_265 shape = BundleLoaderBlock.BLOCK.method_9530(state, world, pos, null);
        // Along the corner diagonal the outline starts at y 3, and near the top it is solid to 1
        // at y 15 and to 2 at y 14.
        assertTrue(inside(shape, 0, 3, 0) && inside(shape, 1, 15, 1) && inside(shape, 2, 14, 2));
        assertFalse(inside(shape, 0, 2, 0) || inside(shape, 2, 15, 2) || inside(shape, 3, 14, 3));
        // Near the centre the base steps outward one pixel per layer: it starts at 7 at y 0, at 6
        // at y 1 and at 5 at y 2.
        assertTrue(inside(shape, 7, 0, 7) && inside(shape, 6, 1, 6) && inside(shape, 5, 2, 5));
        assertFalse(inside(shape, 6, 0, 6) || inside(shape, 5, 1, 5) || inside(shape, 4, 2, 4));
    }

    @Test
    void neighbourUpdatesSetPoweredAndTheFacesFollowOnTheTick() {
        BundleLoaderBlockEntity loader = place(false, bundle(class_1802.field_27023, null, new class_1799(STONE, 3)));
        // Unpowered, top and bottom reach only the bundle slot 0, and the side reaches the content
        // slots 1 and 2.
        assertArrayEquals(new int[] { 0 }, loader.method_5494(field_11036));
        assertArrayEquals(new int[] { 0 }, loader.method_5494(field_11033));
        assertArrayEquals(new int[] { 1, 2 }, loader.method_5494(field_11035));
        powerAndTick(true, 1);
        assertTrue(world.method_8320(pos).method_11654(BundleLoaderBlock.POWERED));
        assertArrayEquals(new int[] { 0 }, loader.method_5494(field_11036));
        // Powered, the bottom switches to the content slots while the top keeps the bundle slot;
        // unpowering switches it back.
        assertArrayEquals(new int[] { 1, 2 }, loader.method_5494(field_11033));
        powerAndTick(false, 1);
        assertFalse(world.method_8320(pos).method_11654(BundleLoaderBlock.POWERED));
        assertArrayEquals(new int[] { 0 }, loader.method_5494(field_11033));
    }

    @Test
    void aBundleGoesInOnlyFromAboveOrBelowAndOnlyIntoAnEmptyLoader() {
        BundleLoaderBlockEntity loader = place(false, class_1799.field_8037);
        class_1799 bundle = new class_1799(class_1802.field_27023);
        // Only slot 0 from below or above accepts, and only a bundle while the loader is empty; a
        // side, a non-bundle and a second bundle are refused.
        assertFalse(loader.method_5492(0, bundle, field_11035));
        assertFalse(loader.method_5492(0, new class_1799(STONE), field_11036));
        assertTrue(loader.method_5492(0, bundle, field_11033));
        loader.method_5447(0, bundle);
        assertFalse(loader.method_5492(0, new class_1799(class_1802.field_27023), field_11036));
    }

    @Test
    void sidesFeedTheInsertSlotWithinCapacityAndInnerSlotsShowAndTakeTheContents() {
        BundleLoaderBlockEntity loader = place(false, bundle(class_1802.field_27023, null, new class_1799(STONE, 63)));
        assertFalse(loader.method_5492(1, new class_1799(STONE), field_11035));
        assertTrue(loader.method_5492(2, new class_1799(STONE), field_11035));
        loader.method_5447(2, new class_1799(STONE));
        // 63 stored plus the one put in slot 2 reach the 64 capacity, so slot 2 now refuses; slot
        // 1 shows 64, and taking 10 from it leaves 54.
        assertFalse(loader.method_5492(2, new class_1799(STONE), field_11035));
        assertEquals(64, loader.method_5438(1).method_7947());
        assertEquals(10, loader.method_5434(1, 10).method_7947());
        assertEquals(54, class_5537.method_31563(loader.method_5438(0)));

        loader.method_5447(0, bundle(MoreBundles.SINGLE_ITEM_BUNDLE, null, new class_1799(STONE, 5)));
        // A single-item bundle holding stone still takes stone from the side but refuses a
        // different item.
        assertTrue(loader.method_5492(2, new class_1799(STONE), field_11035));
        assertFalse(loader.method_5492(2, new class_1799(LOADER_ITEM), field_11035));
    }

    @Test
    void extractionWaitsOutTheCooldownThenGivesTheBundleUnpoweredAndItsContentsPowered() {
        BundleLoaderBlockEntity loader = place(false, bundle(class_1802.field_27023, null, new class_1799(STONE, 5)));
        // A freshly placed loader holds back its bundle for four ticks and lets it go on the check
        // after the fourth.
        for (int tick = 0; tick < 4; tick++) {
            assertFalse(loader.method_5493(0, loader.method_5438(0), field_11033));
            world.method_18471();
        }
        assertTrue(loader.method_5493(0, loader.method_5438(0), field_11033));
        assertFalse(loader.method_5493(1, loader.method_5438(1), field_11033));
        loader.method_5434(1, 1);
        // After one item is taken with power on, three ticks still block the content slot and the
        // next tick frees it; the bundle itself is then held back.
        powerAndTick(true, 3);
        assertFalse(loader.method_5493(1, loader.method_5438(1), field_11033));
        world.method_18471();
        assertTrue(loader.method_5493(1, loader.method_5438(1), field_11033));
        assertFalse(loader.method_5493(0, loader.method_5438(0), field_11033));
    }

    @Test
    void comparatorReadsTheBundlesFill() {
        BundleLoaderBlockEntity loader = place(false, class_1799.field_8037);
        assertEquals(0, BundleLoaderBlock.BLOCK.method_9572(world.method_8320(pos), world, pos));
        loader.method_5447(0, bundle(class_1802.field_27023, null, new class_1799(STONE, 33)));
        // An empty loader reads 0, and a bundle holding 33 of its 64, just over half, reads 8.
        assertEquals(8, BundleLoaderBlock.BLOCK.method_9572(world.method_8320(pos), world, pos));
    }

    @Test
    void savingKeepsTheBundleAndBreakingDropsItWithItsContents() {
        BundleLoaderBlockEntity loader = place(false, bundle(class_1802.field_27023, null, new class_1799(STONE, 5)));
        class_2487 nbt = new class_2487();
        // The written NBT is read into a fresh block entity at the same position, which then holds
        // the same 5 stone.
        loader.method_11007(nbt);
        BundleLoaderBlockEntity loaded = new BundleLoaderBlockEntity(pos, world.method_8320(pos));
        loaded.method_11014(nbt);
        assertEquals(5, class_5537.method_31563(loaded.method_5438(0)));

        world.method_8652(pos, world.method_8320(pos).method_11657(BundleLoaderBlock.POWERED, true), 3);
        // A state change that keeps the block, here turning POWERED on, drops nothing; replacing
        // it with air drops the bundle with its 5 stone and clears the block entity.
        assertTrue(world.entities.isEmpty());
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        class_1799 dropped = ((class_1542) world.entities.get(0)).method_6983();
        assertSame(class_1802.field_27023, dropped.method_7909());
        assertEquals(5, class_5537.method_31563(dropped));
        assertNull(world.method_8321(pos));
    }

    /**
     * Both worlds must answer with the success result even though the hit result is passed as
     * null; the returned player carries whatever handler the use opened.
     */
    private class_1657 use(class_1937 world) {
        world.method_8652(pos, BundleLoaderBlock.BLOCK.method_9564(), 3);
        class_1657 player = new class_1657(world);
        assertEquals(class_1269.field_5812, BundleLoaderBlock.BLOCK.method_9534(world.method_8320(pos), world, pos, player, class_1268.field_5808, null));
        return player;
    }

    @Test
    void usingTheLoaderOpensItsMenuOnTheServerOnlyUsableNearTheStandingLoader() {
        // A client world opens nothing; only the server sets the player's open handler.
        assertNull(use(new class_1937(true)).field_7512);
        class_1657 player = use(world);
        BundleLoaderScreenHandler handler = (BundleLoaderScreenHandler) player.field_7512;
        // 37 slots: the loader's slot 0, then the player's 27 main slots and 9 hotbar slots, which
        // makes hotbar slot 0 index 28.
        assertEquals(37, handler.field_7761.size());
        class_1799 bundle = new class_1799(class_1802.field_27023);
        handler.field_7761.get(0).method_7673(bundle);
        assertSame(bundle, ((BundleLoaderBlockEntity) world.method_8321(pos)).method_5438(0));
        player.method_5814(0.5, 72, 0.5);
        // The menu stays usable 8 blocks above the loader's base but not 9, and stops once the
        // loader is gone, even with the player back at its level.
        assertTrue(handler.method_7597(player));
        player.method_5814(0.5, 73, 0.5);
        assertFalse(handler.method_7597(player));
        player.method_5814(0.5, 64, 0.5);
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        assertFalse(handler.method_7597(player));
    }

    @Test
    void shiftClickMovesOneBundleIntoAnEmptyLoaderAndBackOut() {
        class_1657 player = use(world);
        BundleLoaderScreenHandler handler = (BundleLoaderScreenHandler) player.field_7512;
        BundleLoaderBlockEntity loader = (BundleLoaderBlockEntity) world.method_8321(pos);
        List<class_1799> hotbar = player.method_31548().field_7547;
        hotbar.set(0, new class_1799(class_1802.field_27023, 2));
        hotbar.set(1, new class_1799(STONE, 5));
        // Shift-clicking the two-bundle hotbar stack moves one bundle in; a second click moves
        // nothing because the loader already holds one, and stone is never moved in.
        handler.method_7601(player, 28);
        assertEquals(1, loader.method_5438(0).method_7947());
        assertEquals(1, hotbar.get(0).method_7947());
        handler.method_7601(player, 28);
        assertEquals(1, hotbar.get(0).method_7947());
        handler.method_7601(player, 29);
        assertEquals(5, hotbar.get(1).method_7947());
        // The bundle comes out into hotbar slot 8, the handler's last index, 36, though earlier
        // slots are empty.
        handler.method_7601(player, 0);
        assertTrue(loader.method_5442());
        assertSame(class_1802.field_27023, hotbar.get(8).method_7909());
    }

    @Test
    void theClientScreenDrawsTheGuiTextureCentredAndBothLabels() {
        BundleLoaderScreen screen = assertInstanceOf(BundleLoaderScreen.class,
                ScreenRegistry.open(BundleLoaderBlockEntity.SCREEN_HANDLER_TYPE, 1, new class_1661(), class_2561.method_30163("Bundle Loader")));
        assertEquals(37, screen.method_17577().field_7761.size());
        screen.field_22789 = 400;
        screen.field_22790 = 300;
        // recorded is static and fills on every render, so it is cleared before this one.
        RenderSystem.recorded.clear();
        screen.method_25394(new class_4587(), 0, 0, 0);
        // With the screen 400 by 300, centring the 176 by 166 texture puts it at (400-176)/2 = 112
        // and (300-166)/2 = 67.
        assertTrue(RenderSystem.recorded.containsAll(List.of("texture 0 morebundles:textures/gui/container/bundle_loader.png",
                "drawTexture [112, 67, 0, 0, 176, 166]", "text Bundle Loader at 8.0,6.0", "text Inventory at 8.0,37.0")), RenderSystem.recorded::toString);
    }
}
