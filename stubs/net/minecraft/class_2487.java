// Stand-in for Minecraft 1.19.4: NbtCompound
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public void method_10569(String key, int value) {
        entries.put(key, value);
    }

    public int method_10550(String key) {
        return entries.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public void method_10549(String key, double value) {
        entries.put(key, value);
    }

    public double method_10574(String key) {
        return entries.get(key) instanceof Number n ? n.doubleValue() : 0;
    }

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    public class_2520 method_10566(String key, class_2520 element) {
        entries.put(key, element);
        return element;
    }

    public class_2520 method_10580(String key) {
        return entries.get(key) instanceof class_2520 e ? e : null;
    }

    @Override
    public String toString() {
        // Prints Java map syntax, key=value, rather than the SNBT text that NbtCompound produces.
        return entries.toString();
    }
}
