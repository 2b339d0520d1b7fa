/*
 * Handles using the item on a block. With the main hand, on the server, and only if
 * user.method_7337() is false and the user lacks the "isInShop" tag, it spawns a creeper tagged
 * ENORMOUS_CREEPER_CTAG at the user and scales it tenfold with Pehkui's BASE scale type.
 */
package com.landerex.deadlyshop.item;

import com.landerex.deadlyshop.sub.DeadlyItem;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1548;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleType;
import virtuoel.pehkui.api.ScaleTypes;

public class SuperCreeperItem extends DeadlyItem {

    /**
     * LivingEntityMixin looks for this tag on a damage source's method_5526 entity and awards
     * 40000 deaths for it.
     */
    public static final String ENORMOUS_CREEPER_CTAG = "enormous_creeper";

    public SuperCreeperItem(class_1792.class_1793 settings, int cost) {
        super(settings, cost);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1268 hand = context.method_20287();
        class_1657 user = context.method_8036();
        class_1937 world = context.method_8045();

        // A missing player or the other hand falls through to the parent, so only a main-hand use
        // consumes the item.
        if (user == null || hand != class_1268.field_5808)
            return super.method_7884(context);

        class_1799 itemStack = user.method_5998(hand);

        if (!world.field_9236 && world instanceof class_3218 serverWorld) {

            if (!user.method_7337() && !user.method_5752().contains("isInShop")) {

                class_1548 creeperEntity = new class_1548(class_1299.field_6046, world);
                // The creeper gets method_5800 with a fresh class_1538, method_20803(0), a
                // position and its tag before method_8649 adds it. The scale is applied only after
                // it is in the world.
                creeperEntity.method_5800(serverWorld, new class_1538(class_1299.field_6112, serverWorld));
                creeperEntity.method_20803(0);
                creeperEntity.method_33574(user.method_19538());
                creeperEntity.method_5780(ENORMOUS_CREEPER_CTAG);

                world.method_8649(creeperEntity);

                ScaleType type = ScaleTypes.BASE;

                ScaleData scaleData = type.getScaleData(creeperEntity);
                // onUpdate follows setScale so that the new scale of 10 takes effect.
                scaleData.setScale(10f);
                scaleData.onUpdate();
            }
        }

        // This sits outside the server check, so the client decrements its own copy of the stack
        // as well.
        itemStack.method_7934(1);
        return class_1269.field_5812;
    }
}
