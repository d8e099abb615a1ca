// Stand-in for Minecraft's VoxelShapes: voxel-wise union and combination.
package net.minecraft;

public final class class_259 {
    public static class_265 method_1084(class_265 first, class_265 second) {
        return method_1072(first, second, class_247.field_1366);
    }

    public static class_265 method_17786(class_265 first, class_265... others) {
        for (class_265 other : others)
            first = method_1084(first, other);
        return first;
    }

    public static class_265 method_1072(class_265 first, class_265 second, class_247 function) {
        class_265 shape = new class_265();
        // Only whole sixteenths inside one block combine here; Minecraft's shapes allow any
        // fraction and extent.
        for (int i = 0; i < 4096; i++)
            if (function.apply(first.voxels.get(i), second.voxels.get(i)))
                shape.voxels.set(i);
        return shape;
    }

    public static boolean method_1074(class_265 first, class_265 second, class_247 function) {
        return !method_1072(first, second, function).voxels.isEmpty();
    }
}
