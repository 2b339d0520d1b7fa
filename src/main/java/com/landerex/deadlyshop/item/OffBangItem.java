/*
 * Using the item adds the "action.offbang" command tag to the user and puts this item on a
 * cooldown of 40 through method_7357().method_7906.
 */
package com.landerex.deadlyshop.item;

import com.landerex.deadlyshop.sub.DeadlyItem;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class OffBangItem extends DeadlyItem {

    public OffBangItem(class_1792.class_1793 settings, int cost) {
        super(settings, cost);
    }

    @Override
    public class_1269 clickUse(class_1937 world, class_1657 user, class_1799 itemStack, boolean onServer) {
        user.method_5780("action.offbang");
        user.method_7357().method_7906(this.method_8389(), 40);
        return class_1269.field_5812;
    }
}
