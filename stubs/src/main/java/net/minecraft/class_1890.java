// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft;

public class class_1890 {
    public static int method_8225(class_1887 enchantment, class_1799 stack) {
        String id = String.valueOf(class_2378.field_11160.method_10221(enchantment));
        // Creates missing tag, unlike the game.
        for (class_2520 entry : stack.method_7948().method_10554("Enchantments", 10))
            if (((class_2487) entry).method_10558("id").equals(id))
                return ((class_2487) entry).method_10550("lvl");
        return 0;
    }
}
