// Stand-in for Minecraft 1.19.4: WitherEntity
package net.minecraft;

public class class_1528 extends class_1309 {
    public class_1528(class_1299<? extends class_1528> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26904() {
        return new class_5132.class_5133(300);
    }
}
