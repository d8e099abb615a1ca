// Stand-in for Minecraft's BlockEntityType (the world creates block entities through their block).
package net.minecraft;

public class class_2591<T extends class_2586> {
}
