/*
 * Base item that sends main-hand use and block use to the overridable clickUse and onBlockUse
 * hooks. It does so only when the user lacks the isInShop tag and method_7337 returns false. Both
 * hooks return field_5811 by default, so block use then falls back to the superclass. cost is
 * fixed at construction and is only read back.
 */
package com.landerex.deadlyshop.sub;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_243;

public class DeadlyItem extends class_1792 {

    private int cost;

    public DeadlyItem(class_1792.class_1793 settings, int cost) {
        super(settings);
        this.cost = cost;
    }

    public int getCost() {
        return cost;
    }

    /**
     * Hook for subclasses; onServer is true when the world's method_8608 returns false.
     */
    public class_1269 clickUse(class_1937 world, class_1657 user, class_1799 itemStack, boolean onServer) {
        return class_1269.field_5811;
    }

    public class_1269 onBlockUse(class_1937 world, class_1657 user, class_1799 itemStack, boolean onServer, class_243 blockHit) {
        return class_1269.field_5811;
    }


    /**
     * block an item from being used while in shop
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Only the field_5808 hand is routed to the hook; the other hand, tagged users, and users
        // for whom method_7337 is true go to the superclass.
        if(hand == class_1268.field_5808 && (!user.method_5752().contains("isInShop") && user.method_7337() == false)){
            class_1269 actionResult = this.clickUse(world,user,user.method_5998(hand),!world.method_8608());
            // The returned stack is read again from field_5808, the same hand checked above.
            return new class_1271<class_1799>(actionResult,user.method_5998(class_1268.field_5808));
        }
        return super.method_7836(world, user, hand);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {

        class_1937 world = context.method_8045();
        class_1657 user = context.method_8036();
        class_1268 hand = context.method_20287();

        class_1269 actionResult = class_1269.field_5811;
        // The context may carry no user; the hook is then skipped and actionResult stays
        // field_5811.
        if(user!=null) {
            if (!user.method_5752().contains("isInShop") && user.method_7337() == false)
                actionResult = this.onBlockUse(world, user, user.method_5998(hand), !world.method_8608(), context.method_17698());
        }
        // A hook result other than field_5811 is returned only for field_5808; for the other hand
        // the hook still runs, but its result is dropped and the superclass handles the use.
        if(actionResult != class_1269.field_5811 && hand == class_1268.field_5808){
            return actionResult;
        }


        return super.method_7884(context);
    }
}
