// Stand-in for Minecraft's World: block states, block entities, redstone power (a stand-in setter), entities, sounds.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class class_1937 implements class_1922 {
    public final boolean field_9236;
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final Set<class_2338> powered = new HashSet<>();
    private final class_5819 random = new class_5819();

    public class_1937(boolean isClient) {
        field_9236 = isClient;
    }

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // Ignores flags and always returns true; the game returns false when the state is
        // unchanged.
        class_2680 old = method_8320(pos);
        states.put(pos, state);
        old.method_26204().method_9536(old, this, pos, state, false);
        if (!old.method_27852(state.method_26204())) {
            blockEntities.remove(pos);
            if (state.method_26204() instanceof class_2237 provider) {
                class_2586 blockEntity = provider.method_10123(pos, state);
                blockEntity.field_11863 = this;
                blockEntities.put(pos, blockEntity);
            }
        }
        state.method_26204().method_9615(state, this, pos, old, false);
        return true;
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public void setRedstonePower(class_2338 pos, boolean on) {
        if (on)
            powered.add(pos);
        else
            powered.remove(pos);
    }

    public boolean method_8479(class_2338 pos) {
        // Reads only positions set by setRedstonePower; the game works power out from neighbouring
        // blocks.
        return powered.contains(pos);
    }

    public void method_8492(class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos) {
        class_2680 state = method_8320(pos);
        state.method_26204().method_9612(state, this, pos, sourceBlock, sourcePos, false);
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public void method_18471() {
        blockEntities.forEach((pos, blockEntity) -> {
            class_2680 state = method_8320(pos);
            class_5558 ticker = ((class_2237) state.method_26204()).method_31645(this, state, blockEntity.method_11017());
            if (ticker != null)
                ticker.tick(this, pos, state, blockEntity);
        });
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public class_5819 method_8409() {
        return random;
    }
}
