// Stand-in for Minecraft 1.19.4: TameableEntity
package net.minecraft;

public abstract class class_1321 extends class_1309 {
    public class_1657 owner;

    protected class_1321(class_1299<? extends class_1321> type, class_1937 world) {
        super(type, world);
    }

    public void method_6170(class_1657 player) {
        owner = player;
    }
}
