// Stand-in for Minecraft's MatrixStack (a type name only).
package net.minecraft;

public class class_4587 {
}
