/*
 * Using the item spawns a class_1451 cat at the user's position, takes one item from the stack and
 * sprays 100 particles around the user. The tooltip puts a translatable line for this item ahead
 * of the parent's own lines.
 */
package com.landerex.deadlyshop.item;

import com.landerex.deadlyshop.DeadlyShopMod;
import com.landerex.deadlyshop.sub.DeadlyItem;
import com.landerex.gen.General;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1451;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_7375;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class NineLivesItem extends DeadlyItem {

    public NineLivesItem(class_1792.class_1793 settings, int cost) {
        super(settings, cost);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        DeadlyShopMod.gen.getTextHelper().addTranslatableTooltip(tooltip, this.method_8389(), null);
        super.method_7851(stack, world, tooltip, context);
    }

    @Override
    public class_1269 clickUse(class_1937 world, class_1657 user, class_1799 itemStack, boolean onServer) {
        // The cat's position, owner and variant are all set before world.method_8649 adds it, so
        // it enters the world already configured.
        class_1451 catEntity = new class_1451(class_1299.field_16281, world);
        catEntity.method_33574(user.method_19538());
        catEntity.method_6170(user);
        catEntity.method_47842(class_7923.field_41163.method_29107(class_7375.field_38714));
        world.method_8649(catEntity);

        itemStack.method_7934(1);

        // expanding never changes, so each velocity component is nextDouble(1), a value in [0, 1),
        // times General.getRandomSign(). Every particle starts 0.3 above the user's position.
        double expanding = 1;
        for (int i = 0; i < 100; i++) {
            double x = General.getRandom().nextDouble(expanding) * General.getRandomSign(),
                    y = General.getRandom().nextDouble(expanding) * General.getRandomSign(),
                    z = General.getRandom().nextDouble(expanding) * General.getRandomSign();
            world.method_17452(class_2398.field_11204, true, user.method_23317(), user.method_23318() + 0.3, user.method_23321(), x, y, z);
        }

        return class_1269.field_5812;
    }
}
