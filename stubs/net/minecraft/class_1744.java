// Stand-in for Minecraft 1.19.4: ArrowItem
package net.minecraft;

public class class_1744 extends class_1792 {
    public class_1744(class_1793 settings) {
        super(settings);
    }

    public class_1665 method_7702(class_1937 world, class_1799 stack, class_1309 shooter) {
        // The stack is ignored; Minecraft copies its potion effects onto the arrow.
        return new class_1667(world, shooter);
    }
}
