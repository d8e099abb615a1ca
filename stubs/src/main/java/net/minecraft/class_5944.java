// Stand-in for Minecraft's Shader (a type name only).
package net.minecraft;

public class class_5944 {
}
