// Stand-in for Minecraft's SoundEvents: the bundle's insert sound.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_34376 = new class_3414(new class_2960("minecraft", "item.bundle.insert"));
}
