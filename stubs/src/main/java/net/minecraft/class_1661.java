// Stand-in for Minecraft's PlayerInventory: 36 main slots and an off hand.
package net.minecraft;

public class class_1661 extends class_1277 {
    public final class_2371<class_1799> field_7547 = field_5828;
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
    public int field_7545;

    public class_1661() {
        super(36);
    }

    public boolean method_7394(class_1799 stack) {
        int before = stack.method_7947();
        // By index: an earlier empty slot beats later matching stacks, unlike the game.
        for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
            class_1799 held = field_7547.get(i);
            if (held.method_7960())
                field_7547.set(i, stack.method_7971(stack.method_7947()));
            else
                held.method_7933(stack.method_7971(room(held, stack)).method_7947());
        }
        return stack.method_7947() < before;
    }

    static int room(class_1799 held, class_1799 stack) {
        return class_1799.method_31577(held, stack) ? held.method_7914() - held.method_7947() : 0;
    }
}
