/*
 * Builds one shared class_1887 subclass whose category comes from
 * Common.getBundleEnchantmentCategory() and whose slots are class_1304.field_6173 and field_6171;
 * every override returns a constant and ignores level.
 */
package me.salamander.morebundles.common.enchantment;

import com.google.common.base.Suppliers;

import java.util.function.Supplier;

import me.salamander.morebundles.common.Common;

import net.minecraft.class_1304;
import net.minecraft.class_1887;

public class AbsorbEnchantment extends class_1887 {

    /**
     * memoize runs the protected constructor on the first get() only; every later call, from any
     * thread, returns that same object.
     */
    public static final Supplier<AbsorbEnchantment> INSTANCE = Suppliers.memoize(AbsorbEnchantment::new);

    protected AbsorbEnchantment() {
        super(class_1887.class_1888.field_9087, Common.getBundleEnchantmentCategory(), new class_1304[]{class_1304.field_6173, class_1304.field_6171});
    }

    @Override
    public int method_8182(int level) {
        return 10;
    }

    @Override
    public int method_20742(int level) {
        return 100;
    }

    @Override
    public boolean method_25949() {
        return true;
    }

    @Override
    public boolean method_25950() {
        return true;
    }
}
