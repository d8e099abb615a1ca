// Stand-in for Minecraft's DispenserBlock: keeps the behaviour of each item.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2315 {
    public static final Map<class_1792, class_2347> field_10919 = new HashMap<>();

    public static void method_10009(class_1792 item, class_2347 behavior) {
        field_10919.put(item, behavior);
    }
}
