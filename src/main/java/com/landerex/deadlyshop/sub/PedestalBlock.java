/*
 * A pedestal block that works as a shop counter. A creative player holding a DeadlyItem
 * right-clicks it to spawn a tagged, named armor stand that shows the item and its price. Any
 * other server-side click from a player tagged isInShop buys from the nearest such stand within 2
 * blocks, paying with the player's death count as coins. Buying X2 doubles the coin multiplier and
 * reprices the stand. Buying anything else hands over one copy of the item and leaves the display
 * in place.
 */
package com.landerex.deadlyshop.sub;

import com.landerex.deadlyshop.DeadlyShopClient;
import com.landerex.deadlyshop.DeadlyShopMod;
import com.landerex.gen.PosHelper;
import com.landerex.gen.builder.IASBuilder;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class PedestalBlock extends class_2248 {
    public PedestalBlock(class_4970.class_2251 settings) {
        super(settings.method_22488());
    }

    /**
     * X2 costs its base cost times 10^(multiplier-1); since each purchase doubles the multiplier,
     * it costs cost×1 at multiplier 1, cost×10 at 2, then cost×1000 at 4. Other DeadlyItems cost
     * their fixed getCost, and any other item is priced 0.
     */
    public static int getPrice(class_1792 item, class_1657 player) {
        if(item == DeadlyShopMod.ModContent.X2)
            return (int)(Math.pow(10, ((CoinerPlayerEntityMixinInterface)player).getCoinMultiplier() - 1) * ((DeadlyItem)item).getCost());
        else if(item instanceof DeadlyItem)
            return ((DeadlyItem)item).getCost();
        else
            return 0;
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        class_1799 mainHandStack = player.method_5998(class_1268.field_5808);
        class_1792 mainHandStackItem = mainHandStack.method_7909();
        // Only server-side, non-off-hand clicks by non-spectators are handled; every other click
        // returns field_5811 at once without reaching super.
        if (!world.field_9236 && hand != class_1268.field_5810 && !player.method_7325())
            if (!player.method_7337() || !(mainHandStackItem instanceof DeadlyItem)) {
                // Matches only armor stands tagged "stand" whose head slot holds a DeadlyItem,
                // which is what the placement branch below spawns.
                class_1309 closest = PosHelper.getClosestEntity(world, pos, 2, entity -> (entity instanceof class_1531 && (entity.method_5752().contains("stand") && ((class_1531) entity).method_6118(class_1304.field_6169).method_7909() instanceof DeadlyItem)));
                // The buyer must carry the isInShop tag; with no matching stand or no tag, control
                // falls through to super at the end.
                if (closest instanceof class_1531 displayStand && player.method_5752().contains("isInShop") && !world.method_8608()) {
                    class_1792 item = displayStand.method_6118(class_1304.field_6169).method_7909();
                    int price = getPrice(item, player);
                    CoinerPlayerEntityMixinInterface playerEntityMixinInterface = (CoinerPlayerEntityMixinInterface) player;
                    // The player's death count is the coin balance that purchases draw from.
                    int coins = playerEntityMixinInterface.getDeaths();
                    // With 30 deaths and a price of 25, 25 are removed and 5 remain; with 20
                    // deaths the player gets the price and a not-enough message, and the click
                    // returns field_5814.
                    if (coins >= price) {
                        playerEntityMixinInterface.removeDeaths(price);
                        // The X2 price is taken before the multiplier changes, and the stand is
                        // then renamed with a price recomputed from the doubled multiplier, so its
                        // label always shows the next cost.
                        if (item == DeadlyShopMod.ModContent.X2) {
                            playerEntityMixinInterface.setCoinMultiplier(playerEntityMixinInterface.getCoinMultiplier() * 2);
                            displayStand.method_5665(class_2561.method_43471(item.method_7876().replaceAll("§.", "")).method_10862(class_2583.field_24360.method_10982(false).method_27706(class_124.field_1054)).method_27693(" ").method_10852(class_2561.method_30163(DeadlyShopClient.getCompactAmount(getPrice(item, player)))).method_10862(class_2583.field_24360.method_10977(class_124.field_1054)).method_10852(class_2561.method_30163("A").method_27661().method_10862(class_2583.field_24360.method_27704(DeadlyShopMod.gen.createId("skull_head")).method_10977(class_124.field_1070))));
                            return class_1269.field_5812;
                        } else {
                            // Gives a new stack of the displayed item; the stand is not removed,
                            // so the same display can be bought from again.
                            class_1799 itemStack = new class_1799(displayStand.method_6118(class_1304.field_6169).method_7909());
                            player.method_7270(itemStack);
                            return class_1269.field_5812;
                        }
                    } else {
                        // The price is followed by an "A" drawn in the skull_head font, matching
                        // the coin glyph on stand labels.
                        player.method_43496(class_2561.method_43471("mex.deadlyshop.priceof").method_10852(class_2561.method_30163(String.valueOf(price))).method_10862(class_2583.field_24360.method_10977(class_124.field_1054)).method_10852(class_2561.method_30163("A").method_27661().method_10862(class_2583.field_24360.method_27704(DeadlyShopMod.gen.createId("skull_head")).method_10977(class_124.field_1070))));
                        player.method_43496(class_2561.method_43471("mex.deadlyshop.notenough").method_10862(class_2583.field_24360.method_10977(class_124.field_1061)));
                        return class_1269.field_5814;
                    }
                }
            } else {
                // The stand sits 0.4 above the point PosHelper gives for the pedestal, and its two
                // tags are what the buying branch's search looks for.
                class_243 spawnPos = PosHelper.asVec3d(pos).method_1031(0, .4, 0);
                class_1799 displayStack = new class_1799(mainHandStackItem);
                class_1531 armorStandEntity = IASBuilder.newInstance(world, spawnPos).withHat(displayStack).withTags("onPedestalItem", "stand").spawn();
                // Keeps the name label visible, since that label is where buyers see the item
                // name, compact price and coin glyph.
                armorStandEntity.method_5880(true);
                int price = getPrice(mainHandStackItem, player);
                armorStandEntity.method_5665(class_2561.method_43471(mainHandStackItem.method_7876().replaceAll("§.", "")).method_10862(class_2583.field_24360.method_10982(false).method_27706(class_124.field_1054)).method_27693(" ").method_10852(class_2561.method_30163(DeadlyShopClient.getCompactAmount(price))).method_10862(class_2583.field_24360.method_10977(class_124.field_1054)).method_10852(class_2561.method_30163("A").method_27661().method_10862(class_2583.field_24360.method_27704(DeadlyShopMod.gen.createId("skull_head")).method_10977(class_124.field_1070))));
                // Pitch is zeroed; for yaw, a player facing 100 gives
                // round(100/22.5)=round(4.44)=4, so the stand faces 90.
                armorStandEntity.method_36457(0);
                // Snap the stand's yaw to 16 directions
                armorStandEntity.method_36456(Math.round(player.method_36454() / 22.5F) * 22.5F);
                return class_1269.field_5812;
            }
        else
            return class_1269.field_5811;

        // Reached when the buying branch finds no matching stand or the player lacks the isInShop
        // tag.
        return super.method_9534(state, world, pos, player, hand, hit);
    }
}
