// Stand-in for Minecraft 1.19.4: WitherEntityRenderer
package net.minecraft;

public class class_964 extends class_897<class_1528> {
    public class_964(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(class_1528 entity) {
        // Never switches to the invulnerable texture, as WitherEntityRenderer does.
        return new class_2960("textures/entity/wither/wither.png");
    }
}
