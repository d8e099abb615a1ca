/*
 * Checks the bundle behaviour the mod adds around a player: absorb storing picked-up items in
 * enchanted bundles, extract refilling an emptied hand, which items the enchantments accept, the
 * dispenser behaviour and the single-item bundle's handler. touch collides an item entity with the
 * player, and useOnBlock uses the first hotbar stack on a fixed block. Every test starts from
 * fresh instance fields.
 */
package me.salamander.morebundles;

import static me.salamander.morebundles.StartTest.LOADER_ITEM;
import static me.salamander.morebundles.StartTest.STONE;
import static me.salamander.morebundles.StartTest.bundle;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import me.salamander.morebundles.common.block.BundleLoaderBlock;
import me.salamander.morebundles.common.enchantment.MoreBundlesEnchantments;
import me.salamander.morebundles.common.items.BundleHandler;
import me.salamander.morebundles.common.items.MoreBundlesInfo;
import me.salamander.morebundles.common.items.SingleItemBundle;

import net.fabricmc.loader.host.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_2315;
import net.minecraft.class_2338;
import net.minecraft.class_2342;
import net.minecraft.class_3417;
import net.minecraft.class_3468;
import net.minecraft.class_5537;

import org.junit.jupiter.api.Test;

class BundlesTest {
    static {
        Launcher.boot();
    }

    /**
     * A server world; the tests read its sounds and entities lists afterwards.
     */
    private final class_1937 world = new class_1937(false);
    private final class_1657 player = new class_1657(world);
    private final class_1661 inventory = player.method_31548();
    private final class_1887 absorb = MoreBundlesEnchantments.ABSORB.get();
    private final class_1887 extract = MoreBundlesEnchantments.EXTRACT.get();

    /**
     * Builds an item entity with the given pickup delay and owner, then collides it with the
     * player, which is where absorb runs; a null owner leaves the item free to take.
     */
    private class_1542 touch(class_1799 stack, int pickupDelay, UUID owner) {
        class_1542 entity = new class_1542(world, stack);
        entity.method_6982(pickupDelay);
        entity.method_6984(owner);
        entity.method_5694(player);
        return entity;
    }

    /**
     * Reads the slot again after the use, since extract may put a different stack there.
     */
    private class_1799 useOnBlock() {
        class_1799 held = inventory.field_7547.get(0);
        held.method_7981(new class_1838(player, class_1268.field_5808, new class_2338(0, 64, 0)));
        return inventory.field_7547.get(0);
    }

    @Test
    void absorbFillsTheMainInventoryBundlesFirstThenTheOffHandAndEndsThePickup() {
        inventory.field_7547.set(3, bundle(class_1802.field_27023, absorb, new class_1799(STONE, 60)));
        inventory.field_7547.set(4, bundle(class_1802.field_27023, null));
        inventory.field_7544.set(0, bundle(MoreBundles.SINGLE_ITEM_BUNDLE, absorb));
        class_1542 entity = touch(new class_1799(STONE, 10), 0, null);
        // The 60-stone bundle takes 4 to reach 64, the other 6 go to the off-hand bundle, and the
        // unenchanted bundle gets none, so main-inventory bundles come before the off hand.
        assertEquals(64, class_5537.method_31563(inventory.field_7547.get(3)));
        assertEquals(0, class_5537.method_31563(inventory.field_7547.get(4)));
        assertEquals(6, class_5537.method_31563(inventory.field_7544.get(0)));
        // With everything absorbed, the entity is removed and counts as one pickup of 10 with a
        // single sound.
        assertTrue(entity.method_31481());
        assertEquals(List.of(entity), player.pickups);
        assertEquals(10, player.stats.get(class_3468.field_15392.method_14956(STONE)));
        assertEquals(List.of(class_3417.field_34376), world.sounds);
    }

    @Test
    void whatNoAbsorbBundleTakesGoesToTheInventory() {
        inventory.field_7547.set(3, bundle(class_1802.field_27023, absorb, new class_1799(STONE, 60)));
        touch(new class_1799(STONE, 10), 0, player.method_5667());
        // The bundle takes 4, and the other 6 go through the normal pickup into hotbar slot 0,
        // which the player's own ownership allows.
        assertEquals(6, inventory.field_7547.get(0).method_7947());
        assertEquals(10, player.stats.get(class_3468.field_15392.method_14956(STONE)));
    }

    @Test
    void nothingIsAbsorbedWhereTheGameWouldNotPickUp() {
        inventory.field_7547.set(3, bundle(class_1802.field_27023, absorb));
        class_1792 unnestable = new class_1792(new class_1792.class_1793()) {
            @Override
            public boolean method_31568() {
                return false;
            }
        };
        // A pickup delay and another player's ownership each stop the pickup, and an item that
        // can't be nested skips the bundle for the inventory; none plays a sound.
        assertFalse(touch(new class_1799(STONE, 5), 10, null).method_31481());
        assertFalse(touch(new class_1799(STONE, 5), 0, UUID.randomUUID()).method_31481());
        touch(new class_1799(unnestable, 5), 0, null);
        assertEquals(0, class_5537.method_31563(inventory.field_7547.get(3)));
        assertSame(unnestable, inventory.field_7547.get(0).method_7909());
        assertTrue(world.sounds.isEmpty());
    }

    @Test
    void extractRefillsTheEmptiedHandFromTheFirstBundleHoldingThatItem() {
        inventory.field_7547.set(0, new class_1799(LOADER_ITEM));
        inventory.field_7547.set(5, bundle(class_1802.field_27023, extract, new class_1799(STONE, 3)));
        inventory.field_7544.set(0, bundle(class_1802.field_27023, extract, new class_1799(LOADER_ITEM, 20), new class_1799(STONE, 2)));
        class_1799 hand = useOnBlock();
        // Placing the only loader empties the hand, so the 20 loaders in the off-hand bundle
        // replace it; that bundle keeps its 2 stone, and the hotbar bundle, holding no loaders, is
        // untouched.
        assertSame(BundleLoaderBlock.BLOCK, world.method_8320(new class_2338(0, 64, 0)).method_26204());
        assertSame(LOADER_ITEM, hand.method_7909());
        assertEquals(20, hand.method_7947());
        assertEquals(2, class_5537.method_31563(inventory.field_7544.get(0)));
        assertEquals(3, class_5537.method_31563(inventory.field_7547.get(5)));
    }

    @Test
    void extractChangesNothingWithItemsLeftInHandOrWithoutTheEnchantment() {
        inventory.field_7547.set(0, new class_1799(LOADER_ITEM, 2));
        inventory.field_7547.set(5, bundle(class_1802.field_27023, extract, new class_1799(LOADER_ITEM, 20)));
        // With a loader still in hand nothing refills; without the enchantment the hand stays
        // empty and the bundle keeps all 20.
        assertEquals(1, useOnBlock().method_7947());
        inventory.field_7547.set(5, bundle(class_1802.field_27023, null, new class_1799(LOADER_ITEM, 20)));
        assertTrue(useOnBlock().method_7960());
        assertEquals(20, class_5537.method_31563(inventory.field_7547.get(5)));
    }

    @Test
    void theEnchantmentsTakeOnlyBundles() {
        for (class_1887 enchantment : List.of(absorb, extract)) {
            assertTrue(enchantment.method_8192(new class_1799(class_1802.field_27023)));
            assertTrue(enchantment.method_8192(new class_1799(MoreBundles.SINGLE_ITEM_BUNDLE)));
            assertFalse(enchantment.method_8192(new class_1799(STONE)));
        }
    }

    @Test
    void aDispenserDropsOneItemAtATimeThenTheEmptyBundle() {
        class_1799 bundle = bundle(class_1802.field_27023, null, new class_1799(STONE, 2));
        class_2342 pointer = new class_2342(world);
        for (int shot = 0; shot < 3; shot++)
            class_2315.field_10919.get(class_1802.field_27023).dispense(pointer, bundle);
        List<class_1792> dropped = world.entities.stream().map(entity -> ((class_1542) entity).method_6983().method_7909()).toList();
        assertEquals(List.of(STONE, STONE, class_1802.field_27023), dropped);
        assertTrue(bundle.method_7960());
    }

    @Test
    void theSingleItemBundleHandlerTakesOnlyTheKindItHolds() {
        class_1799 bundle = new class_1799(MoreBundles.SINGLE_ITEM_BUNDLE);
        BundleHandler handler = ((MoreBundlesInfo) MoreBundles.SINGLE_ITEM_BUNDLE).getHandler();
        // An empty single-item bundle takes any kind, and once it holds stone a different item
        // adds 0.
        assertEquals(5, handler.addItem(bundle.method_7948(), new class_1799(STONE, 5)));
        assertEquals(0, handler.addItem(bundle.method_7948(), new class_1799(LOADER_ITEM)));
        assertEquals(5, SingleItemBundle.getItem(bundle).method_7947());
    }
}
