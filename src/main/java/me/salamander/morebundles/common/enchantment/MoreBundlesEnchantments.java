/*
 * Exposes the absorb and extract enchantments as suppliers and registers them under the mod's ids.
 */
package me.salamander.morebundles.common.enchantment;

import java.util.function.Supplier;

import me.salamander.morebundles.MoreBundles;

import net.minecraft.class_2378;

public class MoreBundlesEnchantments {
    public static final Supplier<AbsorbEnchantment> ABSORB = AbsorbEnchantment.INSTANCE;
    public static final Supplier<ExtractEnchantment> EXTRACT = ExtractEnchantment.INSTANCE;

    /**
     * The startup test expects each id to give back the same instance that its supplier returns.
     */
    public static void register() {
        class_2378.method_10230(class_2378.field_11160, MoreBundles.ID("absorb"), ABSORB.get());
        class_2378.method_10230(class_2378.field_11160, MoreBundles.ID("extract"), EXTRACT.get());
    }
}
