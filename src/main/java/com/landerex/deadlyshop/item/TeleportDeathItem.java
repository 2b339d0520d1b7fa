/*
 * Using the item starts a cooldown of 100. On the server it also sets the storm timer to 100 and
 * drops three rings of pearls from 15 above the user. spawnDowningPearl is the shared helper: it
 * makes a pearl owned by the player, gives it a downward velocity of 0.2, tags it "dieOnStep",
 * adds it to the world and returns it. When run on the server, onTimer adds one death and, if
 * General.chance(8) passes, rains pearls over a grid around the player.
 */
package com.landerex.deadlyshop.item;

import com.landerex.deadlyshop.DeadlyShopMod;
import com.landerex.deadlyshop.sub.DeadlyItem;
import com.landerex.deadlyshop.sub.IPlayerEntity;
import com.landerex.gen.General;
import com.landerex.gen.PosHelper;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1684;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3222;

public class TeleportDeathItem extends DeadlyItem {

    public TeleportDeathItem(class_1792.class_1793 settings, int cost) {
        super(settings, cost);
    }

    @Override
    public class_1269 clickUse(class_1937 world, class_1657 user, class_1799 itemStack, boolean onServer) {
        user.method_7357().method_7906(this.method_8389(), 100);
        if (onServer) {
            ((IPlayerEntity) user).setEnderPearlStormTimer(100);

            class_243 vec3d = user.method_19538().method_1031(0, 15, 0);
            // Angles go 0, 15, ..., 345, which is 24 steps with three pearls each, 72 in all. The
            // fromPolar values are 5, 10 and 20 for offsets and 1.5, 3 and 6 for velocities, so
            // each velocity value is 0.3 times its offset value.
            for (int angle = 0; angle < 360; angle += 15) {
                // The velocity set here comes after the helper's own method_18800 call on the
                // returned pearl.
                spawnDowningPearl(world, vec3d.method_1019(PosHelper.fromPolar(0, angle, 5)), user).method_18799(PosHelper.fromPolar(0, angle, 1.5));
                spawnDowningPearl(world, vec3d.method_1019(PosHelper.fromPolar(0, angle, 10)), user).method_18799(PosHelper.fromPolar(0, angle, 3));
                spawnDowningPearl(world, vec3d.method_1019(PosHelper.fromPolar(0, angle, 20)), user).method_18799(PosHelper.fromPolar(0, angle, 6));
            }
        }


        return class_1269.field_5812;
    }

    /**
     * Returns the spawned pearl so callers can chain a further velocity change onto it.
     */
    private static class_1684 spawnDowningPearl(class_1937 world, class_243 pos, class_1657 user) {
        class_1684 enderPearlEntity = new class_1684(world, user);
        enderPearlEntity.method_33574(pos);
        enderPearlEntity.method_18800(0, -0.2f, 0);
        enderPearlEntity.method_5780("dieOnStep");
        world.method_8649(enderPearlEntity);
        return enderPearlEntity;
    }

    // ONLY SERVER
    public static void onTimer(class_1657 playerEntity) {
        class_1937 world = playerEntity.method_37908();
        class_243 pos = playerEntity.method_19538();
        boolean onServer = !world.method_8608();

        if (onServer) {
            class_3222 serverPlayerEntity = (class_3222) playerEntity;
            DeadlyShopMod.addDeaths(serverPlayerEntity, 1);

            // deathstorm
            if (General.chance(8)) {
                // r = 30 gives offsets -30 to 30 on both axes, 61 × 61 = 3721 cells. Cells are
                // spaced 1.4 apart, so the grid reaches 42 either way from the player.
                int r = 30;

                for (int nx = -r; nx <= r; nx++) {
                    for (int nz = -r; nz <= r; nz++) {
                        // The argument grows with Manhattan distance from the centre: 50 at the
                        // player, 80 at (30, 0) and 110 at a corner.
                        if (General.chance((50 + Math.abs(nx) + Math.abs(nz)))) {
                            spawnDowningPearl(world, pos.method_1031(nx * 1.4d, 0, nz * 1.4d), playerEntity);
                        }
                    }
                }
            }
        }
    }
}
