// Stand-in for Minecraft's Items: the game's bundle.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_27023 = class_2378.method_10230(class_2378.field_11142, new class_2960("minecraft", "bundle"),
            new class_5537(new class_1792.class_1793().method_7889(1)));
}
