// Stand-in for Minecraft's BooleanBiFunction: OR, ONLY_FIRST, AND.
package net.minecraft;

public interface class_247 {
    class_247 field_1366 = (first, second) -> first || second;
    class_247 field_16886 = (first, second) -> first && !second;
    class_247 field_16896 = (first, second) -> first && second;

    boolean apply(boolean first, boolean second);
}
