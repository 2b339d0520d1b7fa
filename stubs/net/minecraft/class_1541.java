// Stand-in for Minecraft 1.19.4: TntEntity (explodes when its fuse ends)
package net.minecraft;

public class class_1541 extends class_1297 {
    private int fuse = 80;

    public class_1541(class_1299<? extends class_1541> type, class_1937 world) {
        super(type, world);
    }

    public class_1541(class_1937 world, double x, double y, double z, class_1309 igniter) {
        this(class_1299.field_6063, world);
        method_23327(x, y, z);
    }

    public void method_6967(int fuse) {
        this.fuse = fuse;
    }

    /**
     * Only counts down the fuse here; Minecraft's TNT also falls and moves each tick.
     */
    @Override
    public void method_5773() {
        if (--fuse <= 0) {
            method_5650(class_5529.field_26999);
            field_6002.method_8437(this, method_23317(), method_23318(), method_23321(), 4, class_1937.class_7867.field_40891);
        }
    }
}
