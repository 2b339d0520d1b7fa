// Stand-in for Minecraft 1.19.4: Text
package net.minecraft;

public interface class_2561 {
    String getString();

    class_5250 method_27661();

    static class_2561 method_30163(String text) {
        return new class_5250(text, null);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(null, key);
    }
}
