// Stand-in for Minecraft's ItemEntity: the pickup, with the locals that the mod's mixin captures.
package net.minecraft;

import java.util.UUID;

public class class_1542 extends class_1297 {
    private int field_7202;
    private UUID field_7205;
    private final class_1799 stack;

    public class_1542(class_1937 world, class_1799 stack) {
        super(null, world);
        this.stack = stack;
    }

    public class_1799 method_6983() {
        return stack;
    }

    public void method_6982(int pickupDelay) {
        field_7202 = pickupDelay;
    }

    public void method_6984(UUID owner) {
        field_7205 = owner;
    }

    @Override
    public void method_5694(class_1657 player) {
        if (!field_6002.field_9236) {
            class_1799 itemStack = method_6983();
            class_1792 item = itemStack.method_7909();
            int count = itemStack.method_7947();
            if (field_7202 == 0 && (field_7205 == null || field_7205.equals(player.method_5667())) && player.method_31548().method_7394(itemStack)) {
                player.method_6103(this, count);
                // The game also puts the count back on the emptied stack after discarding; this
                // stub leaves it at zero.
                if (itemStack.method_7960())
                    method_31472();
                player.method_7342(class_3468.field_15392.method_14956(item), count);
                player.method_29499(this);
            }
        }
    }
}
