// Stand-in for Minecraft's ScreenHandler.
package net.minecraft;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = new class_2371<>();

    protected class_1703(class_3917<?> type, int syncId) {
    }

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int index);

    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        int before = stack.method_7947();
        for (boolean merge : new boolean[] { true, false }) {
            for (int i = 0; i < end - start && !stack.method_7960(); i++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - i : start + i);
                class_1799 held = slot.method_7677();
                // Unlike the game, an empty slot here takes the whole rest of the stack, with no
                // canInsert or slot-limit check.
                if (merge)
                    held.method_7933(stack.method_7971(class_1661.room(held, stack)).method_7947());
                else if (held.method_7960())
                    slot.method_7673(stack.method_7971(stack.method_7947()));
            }
        }
        return stack.method_7947() < before;
    }
}
