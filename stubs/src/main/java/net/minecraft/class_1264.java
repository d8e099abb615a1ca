// Stand-in for Minecraft's ItemScatterer.
package net.minecraft;

public class class_1264 {
    public static void method_17349(class_1937 world, class_2338 pos, class_2371<class_1799> stacks) {
        // Ignores pos, unlike the game.
        for (class_1799 stack : stacks)
            if (!stack.method_7960())
                world.method_8649(new class_1542(world, stack));
    }
}
