// Stand-in for Minecraft 1.19.4: ThrownItemEntity
package net.minecraft;

public abstract class class_3857 extends class_1676 {
    private class_1799 item = class_1799.field_8037;

    protected class_3857(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    protected class_3857(class_1299<? extends class_3857> type, class_1937 world, class_1309 owner) {
        super(type, world, owner);
    }

    /**
     * Keeps the given stack itself, while Minecraft stores a one-item copy.
     */
    public void method_16940(class_1799 item) {
        this.item = item;
    }

    public class_1799 method_16943() {
        return item;
    }
}
