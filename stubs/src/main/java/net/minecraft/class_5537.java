// Stand-in for Minecraft's BundleItem: bundle arithmetic on the stack's Items list (public, as the mod's access widener makes it).
package net.minecraft;

public class class_5537 extends class_1792 {
    private static final int CAPACITY = 64;

    public class_5537(class_1792.class_1793 settings) {
        super(settings);
    }

    public static int method_31562(class_1799 stack) {
        // Unlike Minecraft, beehives or nests holding bees get no full weight of 64.
        return stack.method_7909() instanceof class_5537 ? 4 + method_31563(stack) : CAPACITY / stack.method_7914();
    }

    public static int method_31563(class_1799 bundle) {
        int occupancy = 0;
        for (class_2520 entry : bundle.method_7948().method_10554("Items", 10)) {
            class_1799 stack = class_1799.method_7915((class_2487) entry);
            occupancy += method_31562(stack) * stack.method_7947();
        }
        return occupancy;
    }

    public static int method_31560(class_1799 bundle, class_1799 stack) {
        if (stack.method_7960() || !stack.method_7909().method_31568())
            return 0;
        int added = Math.min(stack.method_7947(), (CAPACITY - method_31563(bundle)) / method_31562(stack));
        if (added <= 0)
            return 0;
        class_1799 stored = stack.method_7972();
        stored.method_7939(added);
        class_2499 items = bundle.method_7948().method_10554("Items", 10);
        // Every equal entry is merged here; Minecraft merges only the first it finds.
        items.removeIf(entry -> {
            class_1799 equal = class_1799.method_7915((class_2487) entry);
            stored.method_7933(class_1799.method_31577(equal, stack) ? equal.method_7947() : 0);
            return class_1799.method_31577(equal, stack);
        });
        items.add(0, stored.method_7953(new class_2487()));
        bundle.method_7959("Items", items);
        return added;
    }
}
