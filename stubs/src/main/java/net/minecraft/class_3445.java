// Stand-in for Minecraft's Stat: a stat type and its key.
package net.minecraft;

public record class_3445<T>(class_3448<T> type, T key) {
}
