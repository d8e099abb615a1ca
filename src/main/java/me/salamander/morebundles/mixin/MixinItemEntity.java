/*
 * Adds bundle absorption to item pickup by injecting into method_5694 just before the player's
 * class_1661 method_7394 call, with locals captured by position so a different local layout fails
 * hard. Each ABSORB-enchanted bundle in field_7547, then the one at index 0 of field_7544, takes
 * items through its handler and shrinks the stack. The captured count is then compared with what
 * remains to decide whether to play a sound and whether to finish the pickup here.
 */
package me.salamander.morebundles.mixin;

import java.util.UUID;

import me.salamander.morebundles.common.enchantment.MoreBundlesEnchantments;
import me.salamander.morebundles.common.items.MoreBundlesInfo;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3468;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(class_1542.class)
public abstract class MixinItemEntity extends class_1297 {

    @Shadow
    private int field_7202;

    @Shadow
    private UUID field_7205;

    public MixinItemEntity(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Inject(method = "method_5694", at = @At(value = "INVOKE", shift = At.Shift.BEFORE, target = "Lnet/minecraft/class_1661;method_7394(Lnet/minecraft/class_1799;)Z"), locals = LocalCapture.CAPTURE_FAILHARD)
    private void tryAddToBundles(class_1657 player, CallbackInfo ci, class_1799 itemStack, class_1792 item, int count) {
        // Skips absorption when the stack is empty, the item fails method_31568, field_7202 is
        // nonzero, or field_7205 holds a UUID other than the player's; a null field_7205 lets any
        // player absorb.
        if (itemStack.method_7960() || !(item.method_31568()) || field_7202 != 0 || !(field_7205 == null || field_7205.equals(player.method_5667())))
            return;
        class_1661 inventory = player.method_31548();
        // Bundles are visited in slot order, so earlier ones fill first and each later one only
        // sees what is left of itemStack.
        for (class_1799 bundle : inventory.field_7547) {
            if (bundle.method_7909() instanceof MoreBundlesInfo info && class_1890.method_8225(MoreBundlesEnchantments.ABSORB.get(), bundle) > 0) {
                // addItem returns how many items the bundle took
                itemStack.method_7934(info.getHandler().addItem(bundle.method_7948(), itemStack));
            }
        }
        // Only index 0 of field_7544 is checked, and only after the main list.
        if (inventory.field_7544.get(0).method_7909() instanceof MoreBundlesInfo info) {
            class_1799 bundle = inventory.field_7544.get(0);
            if (class_1890.method_8225(MoreBundlesEnchantments.ABSORB.get(), bundle) > 0) {
                itemStack.method_7934(info.getHandler().addItem(bundle.method_7948(), itemStack));
            }
        }

        // Something went into a bundle: play the insert sound
        if (itemStack.method_7947() != count) {
            player.method_5783(class_3417.field_34376, 0.8F, 0.8F + player.method_37908().method_8409().method_43057() * 0.4F);
        }

        // Everything was absorbed: finish the pickup like vanilla does
        if (itemStack.method_7960()) {
            // count was captured before absorbing, so the full original amount is reported even
            // though itemStack is now empty.
            player.method_6103(this, count);
            this.method_31472();
            player.method_7342(class_3468.field_15392.method_14956(item), count);
            player.method_29499((class_1542) (Object) this);
        }
    }
}
