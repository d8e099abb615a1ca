// Stand-in for Fabric API's ScreenRegistry: keeps the screen of each handler type, and opens it as the client does.
package net.fabricmc.fabric.api.client.screenhandler.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_3917;
import net.minecraft.class_437;

@Deprecated
public final class ScreenRegistry {
    private static final Map<class_3917<?>, Factory<?, ?>> FACTORIES = new HashMap<>();

    public static <H extends class_1703, S extends class_437> void register(class_3917<? extends H> type, Factory<H, S> factory) {
        FACTORIES.put(type, factory);
    }

    // As the client on the server's open: the handler from the type's own factory, then the registered screen.
    @SuppressWarnings("unchecked")
    public static class_437 open(class_3917<?> type, int syncId, class_1661 inventory, class_2561 title) {
        Factory<class_1703, ?> factory = (Factory<class_1703, ?>) FACTORIES.get(type);
        return factory.create(type.method_17390(syncId, inventory), inventory, title);
    }

    @FunctionalInterface
    public interface Factory<H extends class_1703, S extends class_437> {
        S create(H handler, class_1661 inventory, class_2561 title);
    }
}
