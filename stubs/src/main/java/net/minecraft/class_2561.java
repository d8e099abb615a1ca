// Stand-in for Minecraft's Text: a literal string (method_10851 gives a String, as the mod calls it).
package net.minecraft;

public interface class_2561 {
    String method_10851();

    static class_2561 method_30163(String string) {
        return () -> string;
    }
}
