/*
 * Like AbsorbEnchantment, builds one memoized class_1887 subclass for the bundle category and the
 * same two class_1304 slots, but passes class_1888.field_9090 and fixes method_8183 at 1 and
 * method_8182 at 20.
 */
package me.salamander.morebundles.common.enchantment;

import com.google.common.base.Suppliers;

import java.util.function.Supplier;

import me.salamander.morebundles.common.Common;

import net.minecraft.class_1304;
import net.minecraft.class_1887;

public class ExtractEnchantment extends class_1887 {

    /**
     * The constructor here is public, yet INSTANCE.get() still returns one object.
     */
    public static final Supplier<ExtractEnchantment> INSTANCE = Suppliers.memoize(ExtractEnchantment::new);

    public ExtractEnchantment() {
        super(class_1887.class_1888.field_9090, Common.getBundleEnchantmentCategory(), new class_1304[]{class_1304.field_6173, class_1304.field_6171});
    }

    @Override
    public int method_8183() {
        return 1;
    }

    @Override
    public int method_8182(int level) {
        return 20;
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
