// Stand-in for Minecraft's Block.
package net.minecraft;

public class class_2248 extends class_4970 {
    private final class_2680 defaultState;

    /**
     * Settings are ignored here; Minecraft's Block keeps them for hardness, material and more.
     */
    public class_2248(class_4970.class_2251 settings) {
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        method_9515(builder);
        defaultState = new class_2680(this, builder.values);
    }

    /**
     * Bounds snap to whole sixteenths here, unlike Minecraft, which keeps fractional cuboid
     * bounds.
     */
    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        class_265 shape = new class_265();
        for (int x = (int) minX; x < maxX; x++)
            for (int y = (int) minY; y < maxY; y++)
                for (int z = (int) minZ; z < maxZ; z++)
                    shape.voxels.set(x * 256 + y * 16 + z);
        return shape;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public final class_2680 method_9564() {
        return defaultState;
    }
}
