/*
 * Refills an emptied hand from a bundle by hooking method_7981 right after the first method_7884
 * call assigns its class_1269 result, with locals captured by position so a different local layout
 * fails hard. When that result passes method_23665 and the hand in use is left empty, bundles
 * enchanted with EXTRACT are searched for a stack of the same item, and the first stack found is
 * put into that hand.
 */
package me.salamander.morebundles.mixin;

import me.salamander.morebundles.common.enchantment.MoreBundlesEnchantments;
import me.salamander.morebundles.common.items.MoreBundlesInfo;
import me.salamander.morebundles.util.MBUtil;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1890;
import net.minecraft.class_2338;
import net.minecraft.class_2694;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(value = class_1799.class, priority = 500)
public class MixinItemStack {
    @Inject(method = "method_7981", at = @At(value = "INVOKE_ASSIGN", target = "Lnet/minecraft/class_1792;method_7884(Lnet/minecraft/class_1838;)Lnet/minecraft/class_1269;", ordinal = 0), locals = LocalCapture.CAPTURE_FAILHARD)
    private void tryExtract(class_1838 useOnContext, CallbackInfoReturnable<class_1269> cir, class_1657 player, class_2338 blockPos, class_2694 blockInWorld, class_1792 item, class_1269 interactionResult) {
        // Refill the emptied hand from an extract-enchanted bundle
        if (interactionResult.method_23665() && player.method_5998(useOnContext.method_20287()).method_7960()) {
            // Starts empty so the hand is left untouched when no bundle yields anything.
            class_1799 taken = class_1799.field_8037;
            // MBUtil.iterate covers both field_7547 and field_7544; the loop breaks on the first
            // non-empty removal, so at most one bundle is drawn from per use.
            for (class_1799 bundle : MBUtil.iterate(player.method_31548().field_7547, player.method_31548().field_7544)) {
                if (bundle.method_7960()) continue;
                if (bundle.method_7909() instanceof MoreBundlesInfo info && class_1890.method_8225(MoreBundlesEnchantments.EXTRACT.get(), bundle) > 0) {
                    // Matches by identity with the captured item, so only the same item type can
                    // refill the hand.
                    taken = info.getHandler().removeFirst(bundle.method_7948(), itemStack -> itemStack.method_7909() == item);
                    if (!taken.method_7960()) break;
                }
            }
            if (!taken.method_7960())
                player.method_6122(useOnContext.method_20287(), taken);
        }
    }
}
