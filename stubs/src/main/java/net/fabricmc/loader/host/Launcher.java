// Stand-in for Fabric Loader's start: runs the mod's entrypoints and prints what it registered.
package net.fabricmc.loader.host;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

public final class Launcher {
    private static List<String> started;

    public static void main(String[] args) {
        boot().forEach(entrypoint -> System.out.println("started " + entrypoint));
        String id = MixinHost.modJson().get("id").getAsString();
        String[] kinds = { "block", "item", "enchantment", "block entity type", "screen handler type" };
        class_2378<?>[] registries = { class_2378.field_11146, class_2378.field_11142, class_2378.field_11160, class_2378.field_11137, class_2378.field_17429 };
        for (int i = 0; i < kinds.length; i++)
            for (class_2960 registered : registries[i].method_10235())
                if (registered.namespace().equals(id))
                    System.out.println("registered " + kinds[i] + " " + registered);
    }

    /** Runs every main entrypoint, then every client entrypoint, once; returns what it started. */
    public static synchronized List<String> boot() {
        if (started == null) {
            started = new ArrayList<>();
            JsonObject entrypoints = MixinHost.modJson().getAsJsonObject("entrypoints");
            // Each entry must be a class name with a no-argument constructor and both lists must
            // exist; Fabric Loader also takes method or field references and object entries, and
            // treats a missing list as empty.
            for (JsonElement entrypoint : entrypoints.getAsJsonArray("main"))
                ((ModInitializer) create(entrypoint)).onInitialize();
            for (JsonElement entrypoint : entrypoints.getAsJsonArray("client"))
                ((ClientModInitializer) create(entrypoint)).onInitializeClient();
        }
        return started;
    }

    private static Object create(JsonElement entrypoint) {
        try {
            started.add(entrypoint.getAsString());
            return Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException failure) {
            throw new IllegalStateException("Cannot create entrypoint " + entrypoint, failure);
        }
    }
}
