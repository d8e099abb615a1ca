// Stand-in for Minecraft's StateManager and its Builder.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2689 {
    public static class class_2690<O, S> {
        final Map<class_2769<?>, Comparable<?>> values = new HashMap<>();

        /**
         * Duplicate properties are allowed here; Minecraft's Builder throws.
         */
        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            for (class_2769<?> property : properties)
                values.put(property, property.method_11898().iterator().next());
            return this;
        }
    }
}
