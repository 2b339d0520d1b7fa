// Stand-in for Minecraft 1.19.4: ProjectileEntity
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world, class_1297 owner) {
        this(type, world);
        method_7432(owner);
        method_23327(owner.method_23317(), owner.method_33571().field_1351 - 0.1, owner.method_23321());
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
    }

    public class_1297 method_24921() {
        return owner;
    }

    /**
     * Ignores roll and divergence and adds no shooter motion, unlike ProjectileEntity.
     */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        method_18799(class_243.method_1030(pitch, yaw).method_1021(speed));
    }
}
