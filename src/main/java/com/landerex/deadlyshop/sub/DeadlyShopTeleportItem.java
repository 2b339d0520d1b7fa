/*
 * Item whose use first sets a cooldown of 30. On the server it spawns a portal stand tagged
 * cmd.shop_portal near where the user looks, or, if the user already has the isInShop tag, adds
 * the action.useShopItem tag instead.
 */
package com.landerex.deadlyshop.sub;

import com.landerex.deadlyshop.DeadlyShopMod;
import com.landerex.gen.PosHelper;
import com.landerex.gen.builder.IASBuilder;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;

public class DeadlyShopTeleportItem extends class_1792 {

    public static final String TAG_USESHOPITEM = "action.useShopItem";

    public DeadlyShopTeleportItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The cooldown is set before the side check, so it applies on both client and server.
        user.method_7357().method_7906(this.method_8389(),30);
        if (!world.field_9236) {
            if(!user.method_5752().contains("isInShop")){
                // Casts up to 10 ahead of the user; a null result means nothing is spawned.
                class_243 pos = PosHelper.raycasting(user,10,true);

                if(pos != null) {
                    // The spawn point is moved 3 below the hit, so a hit at y=64 spawns at y=61.
                    pos = pos.method_1031(0, -3, 0);
                    class_1799 itemStack = DeadlyShopMod.ModContent.CMD.getStack("portal");
                    IASBuilder.newInstance(world, pos).withTag("cmd.shop_portal").withHat(itemStack).spawn();
                }
            } else {
                user.method_5780(TAG_USESHOPITEM);
            }
            // The server returns method_22427 with the held stack; the client falls through to the
            // superclass.
            return class_1271.method_22427(user.method_5998(hand));
        }
        return super.method_7836(world, user, hand);
    }
}
