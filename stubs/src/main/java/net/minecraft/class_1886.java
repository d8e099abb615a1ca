// Stand-in for Minecraft's EnchantmentTarget (an enum in the game; a class here, for the mod's category to extend).
package net.minecraft;

public abstract class class_1886 {
    public abstract boolean method_8177(class_1792 item);
}
