// Stand-in for Minecraft's EntityType (a type name only).
package net.minecraft;

public class class_1299<T extends class_1297> {
}
