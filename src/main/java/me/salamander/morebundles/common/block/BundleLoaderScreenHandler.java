/*
 * Lays out the loader's one bundle slot above the player's 36 slots. method_7601 moves only
 * class_5537 stacks between them. The use check goes to the backing inventory's method_5443, so
 * with the block entity it follows that entity's position and distance rule.
 */
package me.salamander.morebundles.common.block;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_5537;

public class BundleLoaderScreenHandler extends class_1703 {

    private final class_1263 inventory;

    public BundleLoaderScreenHandler(int syncID, class_1661 playerInventory) {
        // Used by SCREEN_HANDLER_TYPE; slot 0 is backed by a one-slot class_1277.
        this(syncID, playerInventory, new class_1277(1));
    }

    public BundleLoaderScreenHandler(int syncID, class_1661 playerInventory, class_1263 inventory) {
        super(BundleLoaderBlockEntity.SCREEN_HANDLER_TYPE, syncID);
        this.inventory = inventory;
        // Bundle slot
        this.method_7621(new class_1735(inventory, 0, 80, 20));
        // Regular player inv
        for (int y = 0; y < 3; ++y)
            for (int x = 0; x < 9; ++x)
                this.method_7621(new class_1735(playerInventory, x + y * 9 + 9, 8 + x * 18, 11 + y * 18 + 40));

        // Hotbar
        for (int x = 0; x < 9; ++x) {
            // Handler slots 28-36 are the hotbar, inventory 0-8.
            this.method_7621(new class_1735(playerInventory, x, 8 + x * 18, 109));
        }
    }

    /**
     * Determines whether the given player can use this screen handler.
     *
     * @return {@code true} if the player can use this screen handler, {@code false}
     *         otherwise
     */
    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(index);
        if (slot != null && slot.method_7677().method_7909() instanceof class_5537) {
            class_1799 originalStack = slot.method_7677();
            newStack = originalStack.method_7972();
            // From a player slot, exactly one bundle is moved into slot 0, and only if slot 0 is
            // empty.
            if (index != 0) {
                if (!this.inventory.method_5438(0).method_7960()) return class_1799.field_8037;

                class_1799 transfer = originalStack.method_7972();
                transfer.method_7939(1);
                this.inventory.method_5447(0, transfer);
                originalStack.method_7934(1);

                slot.method_7668();
                this.field_7761.get(0).method_7668();
                
            } else {
                // From slot 0 the bundle goes to handler slots 1 to the end, which are all player
                // slots.
                if (!this.method_7616(originalStack, 1, this.field_7761.size(), true)) {
                    return class_1799.field_8037;
                }

                slot.method_7668();
            }
        }

        // Returns a copy of the stack as it was before the move, or an empty stack for non-bundle
        // items.
        return newStack;
    }

}
