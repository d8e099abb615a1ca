// Stand-in for Minecraft's PlayerEntity (with LivingEntity folded in); keeps its stats and pickups.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.OptionalInt;

public class class_1657 extends class_1297 {
    private final class_1661 inventory = new class_1661();
    public final Map<class_3445<?>, Integer> stats = new HashMap<>();
    public final List<class_1297> pickups = new ArrayList<>();
    public class_1703 field_7512;

    public class_1657(class_1937 world) {
        super(null, world);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.field_7547.get(inventory.field_7545) : inventory.field_7544.get(0);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808)
            inventory.field_7547.set(inventory.field_7545, stack);
        else
            inventory.field_7544.set(0, stack);
    }

    public OptionalInt method_17355(class_3908 factory) {
        // The sync id is always 1 here; the server counts it up for each opened screen.
        field_7512 = factory.createMenu(1, inventory, this);
        return OptionalInt.of(1);
    }

    public void method_7342(class_3445<?> stat, int amount) {
        stats.merge(stat, amount, Integer::sum);
    }

    public void method_6103(class_1297 item, int count) {
        // Only records the entity; the game sends a pickup packet.
        pickups.add(item);
    }

    public void method_29499(class_1542 item) {
    }
}
