// Stand-in for Minecraft's BlockHitResult (a type name only).
package net.minecraft;

public class class_3965 {
}
