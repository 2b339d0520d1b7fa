/*
 * Extends class_1528 so that, when the world's field_9236 flag is false, each method_5773 call
 * counts a timer down, and every 40 calls the wither drops a cloud that it owns at the nearest
 * entity within 32 that passes method_31747. The cloud carries a class_1294.field_5921 effect at
 * 1, 1.
 */
package com.landerex.deadlyshop.sub;

import com.landerex.gen.PosHelper;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1295;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1528;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_5132;

/**
 * A wither that breathes dragon breath: now and then a cloud of it, owned by the wither, at its nearest player.
 */
public class DragonWitherEntity extends class_1528 {
    private static final int BREATH_DELAY = 40;
    private int breathTimer = BREATH_DELAY;

    public DragonWitherEntity(class_1299<? extends class_1528> entityType, class_1937 world) {
        super(entityType, world);
    }

    public static class_5132.class_5133 createWitherAttributes() {
        return class_1528.method_26904();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // The decrement comes first, so from 40 the 40th call reaches 0 and fires, and every 40th
        // call after it does too.
        if (!this.field_6002.field_9236 && --breathTimer <= 0) {
            // The timer is reset before the search, so a call that finds no target still waits a
            // full 40 calls before the next try.
            breathTimer = BREATH_DELAY;
            class_1309 target = PosHelper.getClosestEntity(this, 32, class_1297::method_31747);
            if (target != null) {
                class_1295 cloud = new class_1295(this.field_6002, target.method_23317(), target.method_23318(), target.method_23321());
                // Setting the wither as owner matters to the payout: in DeathCoinsTest a cloud
                // owned by this wither pays 3000 coins through the totem, and an ownerless one
                // pays 1.
                cloud.method_5607(this);
                cloud.method_5608(class_2398.field_11216);
                cloud.method_5610(new class_1293(class_1294.field_5921, 1, 1));
                this.field_6002.method_8649(cloud);
            }
        }
    }
}
