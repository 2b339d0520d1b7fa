/*
 * Using the item sets the player's wither timer to MAX_TIMER through IPlayerEntity and starts a
 * cooldown on the item. The tooltip adds a translatable line ahead of the parent's lines.
 */
package com.landerex.deadlyshop.item;

import com.landerex.deadlyshop.DeadlyShopMod;
import com.landerex.deadlyshop.sub.DeadlyItem;
import com.landerex.deadlyshop.sub.IPlayerEntity;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class WickedWitherItem extends DeadlyItem {

    public static final int MAX_TIMER = 140;

    public WickedWitherItem(class_1792.class_1793 settings, int cost) {
        super(settings, cost);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        DeadlyShopMod.gen.getTextHelper().addTranslatableTooltip(tooltip, this.method_8389(), null);
        super.method_7851(stack, world, tooltip, context);
    }

    @Override
    public class_1269 clickUse(class_1937 world, class_1657 user, class_1799 itemStack, boolean onServer) {
        // The cooldown is MAX_TIMER + 1 = 141, one more than the 140 written to the wither timer.
        user.method_7357().method_7906(this.method_8389(), MAX_TIMER + 1);
        ((IPlayerEntity) user).setWitherTimer(MAX_TIMER);
        return class_1269.field_5812;
    }
}
