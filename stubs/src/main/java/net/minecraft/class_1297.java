// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    protected final class_1937 field_6002;
    private final UUID uuid = UUID.randomUUID();
    private boolean removed;
    private double x, y, z;

    public class_1297(class_1299<?> type, class_1937 world) {
        field_6002 = world;
    }

    public class_1937 method_37908() {
        return field_6002;
    }

    public UUID method_5667() {
        return uuid;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_5649(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public void method_31472() {
        removed = true;
    }

    public boolean method_31481() {
        return removed;
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        // Only logs the sound in the world; volume and pitch are ignored.
        field_6002.sounds.add(sound);
    }

    public void method_5694(class_1657 player) {
    }
}
