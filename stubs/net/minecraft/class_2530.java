// Stand-in for Minecraft 1.19.4: TntBlock
package net.minecraft;

public class class_2530 extends class_2248 {
    public class_2530(class_4970.class_2251 settings) {
        super(settings);
    }

    public static void method_10738(class_1937 world, class_2338 pos) {
        // Skips the client check and the sound of TntBlock.
        world.method_8649(new class_1541(world, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, null));
    }
}
