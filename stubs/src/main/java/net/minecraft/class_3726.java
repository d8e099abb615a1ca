// Stand-in for Minecraft's ShapeContext (a type name only).
package net.minecraft;

public interface class_3726 {
}
