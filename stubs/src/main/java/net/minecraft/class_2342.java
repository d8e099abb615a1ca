// Stand-in for Minecraft's BlockPointer: the dispenser's world.
package net.minecraft;

public record class_2342(class_1937 method_10207) {
}
