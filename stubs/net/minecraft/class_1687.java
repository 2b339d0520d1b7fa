// Stand-in for Minecraft 1.19.4: WitherSkullEntity
package net.minecraft;

public class class_1687 extends class_1676 {
    public boolean charged;

    public class_1687(class_1299<? extends class_1687> type, class_1937 world) {
        super(type, world);
    }

    public class_1687(class_1937 world, class_1309 owner, double dx, double dy, double dz) {
        super(class_1299.field_6130, world, owner);
        // The direction sets the velocity here, while WitherSkullEntity accelerates along it.
        method_18800(dx, dy, dz);
    }

    public void method_7502(boolean charged) {
        this.charged = charged;
    }
}
