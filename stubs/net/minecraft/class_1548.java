// Stand-in for Minecraft 1.19.4: CreeperEntity (a player within 3 blocks lights its 30-tick fuse; charged by lightning, it explodes twice as strong)
package net.minecraft;

public class class_1548 extends class_1309 {
    public boolean charged;
    private int fuse;

    public class_1548(class_1299<? extends class_1548> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5800(class_3218 world, class_1538 lightning) {
        charged = true;
    }

    @Override
    public void method_5773() {
        if (fuse > 0 || !field_6002.method_8333(this, method_5829().method_1014(3), class_1297::method_31747).isEmpty()) {
            if (++fuse >= 30) {
                method_5650(class_5529.field_26999);
                field_6002.method_8437(this, method_23317(), method_23318(), method_23321(), charged ? 6 : 3, class_1937.class_7867.field_40890);
            }
        }
    }
}
