// Stand-in for Minecraft 1.19.4: EnderPearlEntity
package net.minecraft;

public class class_1684 extends class_3857 {
    public class_1684(class_1299<? extends class_1684> type, class_1937 world) {
        super(type, world);
    }

    public class_1684(class_1937 world, class_1309 owner) {
        super(class_1299.field_6082, world, owner);
    }
}
