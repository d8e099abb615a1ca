// Stand-in for Minecraft's ItemDispenserBehavior: drops one item of the stack.
package net.minecraft;

public class class_2347 {
    public final class_1799 dispense(class_2342 pointer, class_1799 stack) {
        return method_10135(pointer, stack);
    }

    protected class_1799 method_10135(class_2342 pointer, class_1799 stack) {
        pointer.method_10207().method_8649(new class_1542(pointer.method_10207(), stack.method_7971(1)));
        return stack;
    }
}
