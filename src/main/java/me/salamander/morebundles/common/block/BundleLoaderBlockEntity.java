/*
 * Holds one bundle stack and exposes both it and its contents as a sided inventory. Slot 0 is the
 * bundle itself. Slots 1 and up are forwarded, shifted down by one, to the inner BundleInventory,
 * which reads and edits the bundle's NBT live; its last slot adds items into the bundle. tick
 * copies POWERED and counts extractCooldown down while a bundle is loaded. method_5493 lets items
 * out only once the cooldown is 0, with POWERED choosing between the bundle and its contents. The
 * bundle is saved under the "bundle" NBT key.
 */
package me.salamander.morebundles.common.block;

import me.salamander.morebundles.MoreBundles;
import me.salamander.morebundles.common.items.BundleUtil;
import me.salamander.morebundles.common.items.SingleItemBundle;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1263;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3917;
import net.minecraft.class_5537;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BundleLoaderBlockEntity extends class_2586 implements class_1278, class_3908 {

    public static final class_2591<BundleLoaderBlockEntity> TYPE = class_2378.method_10230(class_2378.field_11137,
            MoreBundles.ID("bundle_loader"),
            FabricBlockEntityTypeBuilder.create(BundleLoaderBlockEntity::new, BundleLoaderBlock.BLOCK).build(null));

    /**
     * Built from the two-argument BundleLoaderScreenHandler constructor, which gives the handler
     * its own one-slot inventory; createMenu passes this entity instead.
     */
    public static final class_3917<BundleLoaderScreenHandler> SCREEN_HANDLER_TYPE = class_2378.method_10230(
            class_2378.field_17429,
            MoreBundles.ID("bundle_loader"), new class_3917<>(BundleLoaderScreenHandler::new));

    /**
     * Outer slot n of 1 or more maps to BundleInventory slot n - 1.
     */
    protected static final int BUNDLE_SLOT = 0;

    @NotNull
    private class_1799 bundle = class_1799.field_8037;
    /**
     * Holds no copy: as an inner class it reads the current bundle field on every call, so
     * replacing bundle is seen at once.
     */
    private final class_1263 bundleInventory = new BundleInventory();

    private boolean isPowered = false;

    private static final int EXTRACT_COOLDOWN = 4;
    /**
     * Ticks left before extraction is allowed. A freshly loaded bundle waits 4 ticks, and any
     * method_5434 call restarts the wait.
     */
    private int extractCooldown = EXTRACT_COOLDOWN;

    public BundleLoaderBlockEntity(class_2338 pos, class_2680 state) {
        super(TYPE, pos, state);
        isPowered = state.method_11654(BundleLoaderBlock.POWERED);
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, BundleLoaderBlockEntity be) {
        be.isPowered = state.method_11654(BundleLoaderBlock.POWERED);
        if(!be.bundle.method_7960()) {
            if(be.extractCooldown > 0) be.extractCooldown--;
        } else {
            be.extractCooldown = EXTRACT_COOLDOWN;
        }
    }

    @Override
    public int method_5439() {
        // Example: a bundle with 3 stored stacks gives the inner view 3 + 1 = 4 slots and this 5.
        // With no bundle it is 0 + 1 = 1.
        return bundleInventory.method_5439() + 1;
    }

    @Override
    public boolean method_5442() {
        // Only the bundle slot counts, so a loaded but empty bundle still makes this false.
        return bundle.method_7960();
    }

    @Override
    public class_1799 method_5438(int slot) {
        if (slot == BUNDLE_SLOT)
            return bundle;
        return bundleInventory.method_5438(slot - 1);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // Every removal, from any slot, restarts the extraction wait.
        extractCooldown = EXTRACT_COOLDOWN;

        if (slot == BUNDLE_SLOT) {
            class_1799 copy = bundle.method_7972();
            bundle.method_7934(amount);
            return copy;
        }
        return bundleInventory.method_5434(slot - 1, amount);
    }

    @Override
    public class_1799 method_5441(int slot) {
        if (slot == BUNDLE_SLOT) {
            class_1799 copy = bundle.method_7972();
            bundle.method_7939(0);
            return copy;
        }
        return bundleInventory.method_5441(slot - 1);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        if (slot == -1)
            slot = BUNDLE_SLOT;
        if (slot == BUNDLE_SLOT) {
            bundle = stack;
        } else
            bundleInventory.method_5447(slot - 1, stack);
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // This is false once the world no longer holds this entity at its position. Otherwise
        // method_5649 from the player to the block centre must be at most 64.
        if (this.field_11863.method_8321(this.field_11867) != this)
            return false;
        return player.method_5649(field_11867.method_10263() + 0.5, field_11867.method_10264() + 0.5, field_11867.method_10260() + 0.5) <= 64.0;
    }

    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        if (slot == -1)
            slot = BUNDLE_SLOT;
        return (slot == BUNDLE_SLOT) ? stack.method_7909() instanceof class_5537 : true;
        // The side is not checked here
    }

    @Override
    public void method_5448() {
        // Only the bundle reference is dropped; its contents leave with it because they live in
        // its NBT.
        bundle = class_1799.field_8037;
    }

    @Override
    public int[] method_5494(class_2350 side) {
        // Sides on the field_11052 axis expose only slot 0, but while powered only field_11036
        // still does. Every other side gets slots 1 up to the inner size. Example: a bundle
        // holding 3 stacks gives {1, 2, 3, 4}, the last being the insert slot.
        if (side.method_10166() == class_2350.class_2351.field_11052 && (!isPowered || side == class_2350.field_11036)) {
            return new int[] { BUNDLE_SLOT };
        }
        int[] available = new int[bundleInventory.method_5439()];
        for (int i = 0; i < available.length; i++) {
            available[i] = i + 1;
        }
        return available;
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        if (slot == -1)
            slot = BUNDLE_SLOT;
        // With no direction, a bundle offered to an empty loader is routed as if from field_11036,
        // which loads it. Anything else is routed as if from field_11035, which inserts into the
        // loaded bundle.
        if (dir == null) {
            if (bundle.method_7960() && stack.method_7909() instanceof class_5537) {
                dir = class_2350.field_11036;
            } else {
                dir = class_2350.field_11035;
            }
        }

        boolean isVertical = dir.method_10166() == class_2350.class_2351.field_11052;
        // Vertical access only loads a bundle into an empty slot 0. A content slot reached from a
        // vertical side falls through to false.
        if (slot == BUNDLE_SLOT && isVertical) {
            return stack.method_7909() instanceof class_5537 && bundle.method_7960();
        } else if (!isVertical) {
            if (!bundle.method_7960()) {

                // A SingleItemBundle takes only stacks that pass method_31577 against its stored
                // item, and only through the insert slot. Its capacity is not checked here.
                if (bundle.method_7909() instanceof SingleItemBundle) {
                    return slot == bundleInventory.method_5439() && class_1799.method_31577(SingleItemBundle.getItem(bundle), stack);
                }
                
                // Example: capacity 64, occupancy 60 and an incoming weight of 5 give 65 > 64, so
                // the stack is refused. The slot must also be the insert slot, whose outer index
                // equals the inner size (4 for 3 stored stacks).
                int bundleCapacity = BundleUtil.getMaxStorage(bundle);
                int bundleOccupancy = class_5537.method_31563(bundle);
                int itemOccupancy = class_5537.method_31562(stack);
                return bundleOccupancy + itemOccupancy <= bundleCapacity && slot == bundleInventory.method_5439();
            } 
        }
        return false;
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        // Nothing comes out until extractCooldown reaches 0. Unpowered, only the whole bundle can
        // be taken from slot 0; powered, only content slots can. Either way a bundle must be
        // loaded.
        if (extractCooldown == 0) {
            if (!isPowered) {
                return slot == BUNDLE_SLOT && !bundle.method_7960();
            } else {
                return slot != BUNDLE_SLOT && !bundle.method_7960();
            }
        }
        return false;
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_30163("Bundle Loader");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
        return new BundleLoaderScreenHandler(syncId, inv, this);
    }

    public int comparatorOutput() {
        if (bundle.method_7960())
            return 0;
        // Maps occupancy 1..max linearly onto 1..15 and truncates. With max 64, occupancy 1 gives
        // 1, 32 gives 1 + 14 * 31 / 63 ≈ 7.9, so 7, and 64 gives 15.
        return (int) (1f + 14f * (((class_5537.method_31563(bundle) - 1)
                / (float) (BundleUtil.getMaxStorage(bundle) - 1))));
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        bundle = class_1799.method_7915(nbt.method_10562("bundle"));
    }

    @Override
    public void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        nbt.method_10566("bundle", bundle.method_7953(new class_2487()));
    }

    // Exposes the contents of the loaded bundle as slots; the last slot inserts into it
    protected class BundleInventory implements class_1263 {

        @Override
        public int method_5439() {
            // The size is 0 with no bundle and 2 for a SingleItemBundle (its item plus the insert
            // slot). Otherwise it is one per stored entry plus the insert slot.
            if (!bundle.method_7960()) {
                if (bundle.method_7909() instanceof SingleItemBundle) {
                    return 2;
                }
                class_2487 nbt = bundle.method_7948();
                // An absent Items list is created and stored first, so even a size query adds an
                // empty list to the bundle's NBT.
                if (!nbt.method_10545("Items"))
                    nbt.method_10566("Items", new class_2499());
                class_2499 items = nbt.method_10554("Items", 10);
                return items.size() + 1;
            }
            return 0;
        }

        @Override
        public boolean method_5442() {
            return bundle.method_7960() ? true : class_5537.method_31563(BundleLoaderBlockEntity.this.bundle) == 0;
        }

        @Override
        public class_1799 method_5438(int slot) {
            if (BundleLoaderBlockEntity.this.bundle.method_7960()) {
                return class_1799.field_8037;
            }
            if (BundleLoaderBlockEntity.this.bundle.method_7909() instanceof SingleItemBundle) {
                if (slot == 0)
                    return SingleItemBundle.getItem(bundle);
                else
                    return class_1799.field_8037;
            }
            class_2487 nbt = bundle.method_7948();
            if (!nbt.method_10545("Items"))
                nbt.method_10566("Items", new class_2499());
            class_2499 items = nbt.method_10554("Items", 10);
            return class_1799.method_7915(items.method_10602(slot));
        }

        @Override
        public class_1799 method_5434(int slot, int amount) {
            if (bundle.method_7960()) {
                return class_1799.field_8037;
            }
            if (bundle.method_7909() instanceof SingleItemBundle) {
                class_1799 item = SingleItemBundle.getItem(bundle);
                if (item.method_7960()) {
                    return class_1799.field_8037;
                }
                // The stored count is lowered before the returned stack is set to amount. For
                // example, 10 stored and amount 3 leaves 7 and returns 3.
                SingleItemBundle.setCount(BundleLoaderBlockEntity.this.bundle, item.method_7947() - amount);
                item.method_7939(amount);
                return item;
            }
            class_2487 nbt = bundle.method_7948();
            if (!nbt.method_10545("Items"))
                nbt.method_10566("Items", new class_2499());
            class_2499 items = nbt.method_10554("Items", 10);
            class_2487 itemNbt = items.method_10602(slot);
            // Count is edited in the NBT entry itself. The entry is removed only if the stack
            // decoded from it is empty; count 1 minus 1 gives 0 and removes it.
            itemNbt.method_10569("Count", itemNbt.method_10550("Count") - amount);
            class_1799 item = class_1799.method_7915(itemNbt);
            if (item.method_7960())
                items.method_10536(slot);
            item.method_7939(amount);
            return item;
        }

        @Override
        public class_1799 method_5441(int slot) {
            if (bundle.method_7960()) {
                return class_1799.field_8037;
            }
            if (bundle.method_7909() instanceof SingleItemBundle) {
                class_1799 item = SingleItemBundle.getItem(bundle);
                if (item.method_7960()) {
                    return class_1799.field_8037;
                }
                SingleItemBundle.setCount(BundleLoaderBlockEntity.this.bundle, 0);
                return item;
            }
            class_2487 nbt = bundle.method_7948();
            if (!nbt.method_10545("Items"))
                nbt.method_10566("Items", new class_2499());
            class_2499 items = nbt.method_10554("Items", 10);
            class_2487 itemNbt = items.method_10602(slot);
            class_1799 item = class_1799.method_7915(itemNbt);
            items.method_10536(slot);
            return item;
        }

        @Override
        public void method_5447(int slot, class_1799 stack) {
            if (bundle.method_7960()) {
                return;
            }
            int size = method_5439();
            // Example: with 3 stored stacks the size is 4, so slot 3 adds through
            // class_5537.method_31560 instead of replacing an entry.
            if (slot == size - 1) {
                // The last slot adds the stack to the bundle
                class_5537.method_31560(bundle, stack);
                return;
            }
            if (bundle.method_7909() instanceof SingleItemBundle) {
                SingleItemBundle.setItem(bundle, stack);
            } else {
                class_2499 items = bundle.method_7948().method_10554("Items", 10);

                // Indexes past the end of the Items list are ignored rather than growing it.
                if (items.size() <= slot) {
                    return;
                }
                items.method_10606(slot, stack.method_7953(new class_2487()));
            }
        }

        @Override
        public void method_5431() {
        }

        @Override
        public boolean method_5443(class_1657 player) {
            return true;
        }

        @Override
        public void method_5448() {
            if (bundle.method_7960()) {
                return;
            }
            if (bundle.method_7909() instanceof SingleItemBundle) {
                SingleItemBundle.setItem(bundle, class_1799.field_8037);
                return;
            }
            // A normal bundle is emptied by replacing its Items list with a new empty one.
            bundle.method_7959("Items", new class_2499());
        }

    }

}
