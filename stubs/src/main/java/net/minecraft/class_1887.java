// Stand-in for Minecraft's Enchantment, with its Rarity.
package net.minecraft;

public abstract class class_1887 {
    public final class_1886 field_9083;

    protected class_1887(class_1888 rarity, class_1886 type, class_1304[] slots) {
        // Rarity and slots are dropped; the game keeps both.
        field_9083 = type;
    }

    public int method_8183() {
        return 1;
    }

    public int method_8182(int level) {
        return 1 + level * 10;
    }

    public int method_20742(int level) {
        return method_8182(level) + 5;
    }

    public boolean method_25949() {
        return true;
    }

    public boolean method_25950() {
        return true;
    }

    public boolean method_8192(class_1799 stack) {
        return field_9083.method_8177(stack.method_7909());
    }

    public enum class_1888 {
        field_9087, field_9090
    }
}
