// Stand-in for Minecraft's NbtList (with AbstractNbtList folded in).
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    public class_2487 method_10602(int index) {
        // A negative index throws here; Minecraft gives an empty compound.
        return index < size() && get(index) instanceof class_2487 compound ? compound : new class_2487();
    }

    public class_2520 method_10536(int index) {
        return remove(index);
    }

    public class_2520 method_10606(int index, class_2520 element) {
        return set(index, element);
    }

    public class_2499 method_10707() {
        class_2499 copy = new class_2499();
        forEach(element -> copy.add(element.method_10707()));
        return copy;
    }
}
