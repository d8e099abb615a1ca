// Stand-in for Minecraft's Screen (with DrawableHelper folded in).
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

public abstract class class_437 {
    public int field_22789;
    public int field_22790;
    /**
     * Set at construction here; Minecraft sets it only in init.
     */
    protected class_327 field_22793 = new class_327();
    protected final class_2561 field_22785;

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    public void method_25302(class_4587 matrices, int x, int y, int u, int v, int width, int height) {
        RenderSystem.recorded.add("drawTexture " + List.of(x, y, u, v, width, height));
    }
}
