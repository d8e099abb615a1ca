// Stand-in for Minecraft's ItemStack; useOnBlock holds the locals that the mod's mixin captures.
package net.minecraft;

import java.util.Objects;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public static class_1799 method_7915(class_2487 nbt) {
        class_1799 stack = new class_1799(class_2378.field_11142.method_10223(new class_2960(nbt.method_10558("id"))), nbt.method_10550("Count"));
        if (nbt.method_10545("tag"))
            stack.nbt = nbt.method_10562("tag").method_10707();
        return stack;
    }

    public class_2487 method_7953(class_2487 nbt) {
        nbt.method_10582("id", String.valueOf(class_2378.field_11142.method_10221(item)));
        nbt.method_10569("Count", count);
        if (this.nbt != null)
            nbt.method_10566("tag", this.nbt.method_10707());
        return nbt;
    }

    public static boolean method_31577(class_1799 first, class_1799 second) {
        return first.method_7909() == second.method_7909() && Objects.equals(first.nbt, second.nbt);
    }

    public boolean method_7960() {
        return this == field_8037 || item == null || count <= 0;
    }

    public class_1792 method_7909() {
        // Empty gives null here, unlike the game, which gives air.
        return method_7960() ? null : item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7933(int amount) {
        count += amount;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public int method_7914() {
        return item.method_7882();
    }

    public class_1799 method_7971(int amount) {
        class_1799 split = method_7972();
        split.method_7939(Math.min(amount, method_7947()));
        method_7934(split.count);
        return split;
    }

    public class_1799 method_7972() {
        if (method_7960())
            return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.nbt = nbt == null ? null : nbt.method_10707();
        return copy;
    }

    public class_2487 method_7948() {
        if (nbt == null)
            nbt = new class_2487();
        return nbt;
    }

    public void method_7980(class_2487 nbt) {
        this.nbt = nbt;
    }

    public void method_7959(String key, class_2520 element) {
        method_7948().method_10566(key, element);
    }

    public void method_7978(class_1887 enchantment, int level) {
        class_2487 entry = new class_2487();
        entry.method_10582("id", String.valueOf(class_2378.field_11160.method_10221(enchantment)));
        // Stores the level as an int; the game writes it as a short.
        entry.method_10569("lvl", level);
        class_2499 enchantments = method_7948().method_10554("Enchantments", 10);
        enchantments.add(entry);
        method_7959("Enchantments", enchantments);
    }

    public class_1269 method_7981(class_1838 context) {
        class_1657 player = context.method_8036();
        class_2338 blockPos = context.method_8037();
        class_2694 cachedPosition = new class_2694(context.method_8045(), blockPos, false);
        class_1792 item = method_7909();
        // Returns the item's result directly; the game also checks adventure-mode placement rules
        // and counts a use stat on success.
        class_1269 result = item.method_7884(context);
        return result;
    }
}
