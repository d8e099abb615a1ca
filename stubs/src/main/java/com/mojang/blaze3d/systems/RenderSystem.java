// Stand-in for blaze3d's RenderSystem: records what it is given; a texture must exist under assets/.
package com.mojang.blaze3d.systems;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_5944;

public final class RenderSystem {
    public static final List<String> recorded = new ArrayList<>();

    public static void setShader(Supplier<class_5944> shader) {
        recorded.add("shader " + shader.get());
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        recorded.add("color " + List.of(red, green, blue, alpha));
    }

    /**
     * The real RenderSystem does not throw for a missing texture; this stub does.
     */
    public static void setShaderTexture(int slot, class_2960 id) {
        if (ClassLoader.getSystemResource("assets/" + id.namespace() + "/" + id.path()) == null)
            throw new IllegalStateException("Missing texture " + id);
        recorded.add("texture " + slot + " " + id);
    }
}
