// Stand-in for Minecraft's BooleanProperty.
package net.minecraft;

import java.util.Collection;
import java.util.List;

public class class_2746 extends class_2769<Boolean> {
    /**
     * The name is ignored here.
     */
    public static class_2746 method_11825(String name) {
        return new class_2746();
    }

    @Override
    public Collection<Boolean> method_11898() {
        return List.of(false, true);
    }
}
