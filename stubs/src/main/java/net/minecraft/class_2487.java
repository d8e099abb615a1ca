// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.HashMap;

public class class_2487 extends HashMap<String, Object> implements class_2520 {
    public class_2487 method_10562(String key) {
        return get(key) instanceof class_2487 compound ? compound : new class_2487();
    }

    /**
     * The type argument is ignored here; Minecraft gives an empty list when the stored type
     * differs.
     */
    public class_2499 method_10554(String key, int type) {
        return get(key) instanceof class_2499 list ? list : new class_2499();
    }

    public class_2520 method_10566(String key, class_2520 element) {
        return (class_2520) put(key, element);
    }

    public boolean method_10545(String key) {
        return containsKey(key);
    }

    public int method_10550(String key) {
        return get(key) instanceof Number number ? number.intValue() : 0;
    }

    public void method_10569(String key, int value) {
        put(key, value);
    }

    public String method_10558(String key) {
        return get(key) instanceof String string ? string : "";
    }

    public void method_10582(String key, String value) {
        put(key, value);
    }

    public class_2487 method_10707() {
        class_2487 copy = new class_2487();
        forEach((key, value) -> copy.put(key, value instanceof class_2520 element ? element.method_10707() : value));
        return copy;
    }
}
