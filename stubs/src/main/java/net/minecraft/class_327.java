// Stand-in for Minecraft's TextRenderer: records the text it draws and where.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public class class_327 {
    public int method_1729(class_4587 matrices, String text, float x, float y, int color) {
        RenderSystem.recorded.add("text " + text + " at " + x + "," + y);
        return (int) x + 6 * text.length();
    }

    public int method_30883(class_4587 matrices, class_2561 text, float x, float y, int color) {
        return method_1729(matrices, text.method_10851(), x, y, color);
    }
}
