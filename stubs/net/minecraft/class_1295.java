// Stand-in for Minecraft 1.19.4: AreaEffectCloudEntity (its instant damage effect hurts the living entities inside it with indirect magic, its owner as attacker)
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1295 extends class_1297 {
    private class_1309 owner;
    private int age;
    private class_2394 particle;
    private final List<class_1293> effects = new ArrayList<>();

    public class_1295(class_1299<? extends class_1295> type, class_1937 world) {
        super(type, world);
    }

    public class_1295(class_1937 world, double x, double y, double z) {
        this(class_1299.field_6083, world);
        method_23327(x, y, z);
    }

    public void method_5607(class_1309 owner) {
        this.owner = owner;
    }

    public class_1309 method_5601() {
        return owner;
    }

    public void method_5608(class_2394 particle) {
        this.particle = particle;
    }

    public void method_5610(class_1293 effect) {
        effects.add(effect);
    }

    @Override
    public void method_5773() {
        if (++age > 600) {
            method_5650(class_5529.field_26999);
        } else if (age % 5 == 0 && !field_6002.field_9236) {
            // No per-entity reapplication delay here, unlike Minecraft, so an entity is hit every
            // 5 ticks; amplifier 0 gives 3 damage, amplifier 1 gives 6.
            for (class_1297 e : field_6002.method_8333(owner, method_5829(), e -> e instanceof class_1309)) {
                for (class_1293 effect : effects) {
                    if (effect.type() == class_1294.field_5921) {
                        // an instant effect from a cloud works at half strength
                        e.method_5643(new class_1282(class_8111.field_42349, this, owner), (int) (0.5 * (6 << effect.amplifier()) + 0.5));
                    }
                }
            }
        }
    }
}
