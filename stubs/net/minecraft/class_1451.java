// Stand-in for Minecraft 1.19.4: CatEntity
package net.minecraft;

public class class_1451 extends class_1321 {
    public class_7375 variant;

    public class_1451(class_1299<? extends class_1451> type, class_1937 world) {
        super(type, world);
    }

    public void method_47842(class_7375 variant) {
        this.variant = variant;
    }
}
