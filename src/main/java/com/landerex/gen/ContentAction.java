/*
 * Gameplay helpers that create entities in a world and change blocks in a region around a
 * position. Entity helpers build a projectile, TNT or lightning entity, set its position, motion
 * and flags from the user's pitch and yaw or from explicit arguments, then hand it to the world
 * with method_8649. Block helpers walk every offset in a cube of half-width range around the
 * centre, optionally keep only the offsets inside a diamond-shaped limit, and return how many
 * positions the world call reported as changed. The helpers share no state, so they can be called
 * in any order.
 */
package com.landerex.gen;

import java.util.Random;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1541;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1680;
import net.minecraft.class_1687;
import net.minecraft.class_1744;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.apache.commons.lang3.function.ToBooleanBiFunction;
import org.jetbrains.annotations.Nullable;

public class ContentAction {

    /**
     * The new class_1538 takes the target's exact coordinates, read through method_23317,
     * method_23318 and method_23321, and is added to the target's own world rather than to a world
     * passed in.
     */
    public static void boltOnEntity(class_1297 target) {
        final var world = target.method_5770();
        final var lightningEntity = new class_1538(class_1299.field_6112, world);
        lightningEntity.method_23327(target.method_23317(), target.method_23318(), target.method_23321());
        world.method_8649(lightningEntity);
    }

    /**
     * A fuse of 0 is set before the entity is added, so it is at zero from its first tick.
     */
    public static void spawnFuse0Tnt(class_1937 world, class_243 pos) {
        class_1541 tntEntity = new class_1541(class_1299.field_6063, world);
        tntEntity.method_6967(0);
        tntEntity.method_33574(pos);
        world.method_8649(tntEntity);
    }

    /**
     * Does the entity work only when world.field_9236 is false and returns the created entity;
     * otherwise it only plays a sound and returns null, so callers must handle null. If the
     * stack's item is not a class_1744, class_1802.field_8107 is used to create the projectile,
     * but the given stack is still passed to method_7702.
     */
    public static @Nullable class_1665 shootArrow(class_1937 world, class_1309 user, class_1799 arrowItemStack, boolean critical, int power, int punch, float speed, boolean pickUp) {
        if (!world.field_9236) {
            class_1744 arrowItem = (class_1744)(arrowItemStack.method_7909() instanceof class_1744 ? arrowItemStack.method_7909() : class_1802.field_8107);
            class_1665 persistentProjectileEntity = arrowItem.method_7702(world, arrowItemStack, user);
            persistentProjectileEntity.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, speed, 1.0F);
            if (critical) {
                persistentProjectileEntity.method_7439(true);
            }

            // Power raises the base value by power * 0.5 + 0.5, so power 2 adds 1.5 and power 0 or
            // less leaves it unchanged.
            if (power > 0) {
                persistentProjectileEntity.method_7438(persistentProjectileEntity.method_7448() + power * 0.5D + 0.5D);
            }

            if (punch > 0) {
                persistentProjectileEntity.method_7449(punch);
            }

            persistentProjectileEntity.method_5639(100);
            // When pickUp is false the pickup field is set to class_1666.field_7594; when true the
            // value set by method_7702 is kept.
            if (!pickUp) {
                persistentProjectileEntity.field_7572 = class_1665.class_1666.field_7594;
            }
            world.method_8649(persistentProjectileEntity);
            return persistentProjectileEntity;
        } else {
            // The pitch is 1 / (r * 0.4 + 1.2) + 2.5, where r comes from method_43057; for example
            // r = 0 gives about 3.33 and r = 0.5 gives about 3.21.
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14600, class_3419.field_15248, 1.0F, 1.0F / (world.method_8409().method_43057() * 0.4F + 1.2F) + 2.5F);
            return null;
        }
    }

    /**
     * Tests every offset from -range to +range on each axis, so range 1 covers 27 positions and
     * range 0 only pos itself; a negative range runs no iterations and returns 0. The condition
     * runs before the break call, and the count rises only when method_8651 returns true.
     */
    public static int breakBlockBox(class_1937 world, class_2338 pos, boolean drop, @Nullable class_1309 miner, int range, ToBooleanBiFunction<class_1937, class_2338> condition) {
        int n = 0;
        for (int x = -range; x <= range; x++) {
            for (int y = -range; y <= range; y++) {
                for (int z = -range; z <= range; z++) {
                    class_2338 npos = pos.method_10069(x, y, z);
                    if (condition.applyAsBoolean(world, npos)) {
                        if (world.method_8651(npos, drop, miner)) {
                            n++;
                        }
                    }
                }
            }
        }
        return n;
    }

    /**
     * A condition that always returns true, so every position in the cube is passed to
     * method_8651.
     */
    public static int breakBlockBox(class_1937 world, class_2338 pos, boolean drop, @Nullable class_1309 miner, int range) {
        return breakBlockBox(world, pos, drop, miner, range, (nWorld, nPos) -> {
            return true;
        });
    }

    /**
     * The position is converted with PosHelper.asBlockPos before the cube is walked.
     */
    public static int breakBlockBox(class_1937 world, class_243 pos, boolean drop, @Nullable class_1309 miner, int range) {
        return breakBlockBox(world, PosHelper.asBlockPos(pos), drop, miner, range);
    }

    /**
     * Fills in drop = true and a null miner.
     */
    public static int breakBlockBox(class_1937 world, class_2338 pos, int range) {
        return breakBlockBox(world, pos, true, null, range);
    }

    /**
     * The default range of 1 gives a 3x3x3 cube.
     */
    public static int breakBlockBox(class_1937 world, class_2338 pos) {
        return breakBlockBox(world, pos, 1);
    }

    public static void shootWitherHead(class_1657 user) {
        shootWitherHead(user, 2000);
    }

    /**
     * The target point is the look direction built from pitch and yaw, scaled by speed, plus the
     * eye position from method_33571. Subtracting the eye position again leaves dx, dy and dz
     * equal to that direction times speed. The skull is then placed at the eye position. A new
     * Random is made on each call, and nextInt(2)==0 sets method_7502(true) on about half of the
     * shots.
     */
    public static void shootWitherHead(class_1657 user, double speed) {
        class_1937 world = user.method_5770();
        world.method_8444(user, 1024, user.method_24515(), 0);
        class_243 targetPos = class_243.method_1030(user.method_36455(), user.method_36454()).method_1021(speed).method_1019(user.method_33571());
        double x = user.method_33571().method_10216();
        double y = user.method_33571().method_10214();
        double z = user.method_33571().method_10215();
        double dx = targetPos.method_10216() - x;
        double dy = targetPos.method_10214() - y;
        double dz = targetPos.method_10215() - z;
        class_1687 witherSkullEntity = new class_1687(world, user, dx, dy, dz);
        witherSkullEntity.method_7432(user);
        if (new Random().nextInt(2)==0) witherSkullEntity.method_7502(true);
        witherSkullEntity.method_23327(x, y, z);
        world.method_8649(witherSkullEntity);
    }

    /**
     * The sound plays whichever side of field_9236 the world is on. The TNT is placed through
     * PosHelper.frontOf(user, 1), and its motion comes from PosHelper.fromPolar with the user's
     * pitch, yaw and speed.
     */
    public static void shootTnt(class_1657 user, double speed, int fuse) {
        class_1937 world = user.method_5770();
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14873, class_3419.field_15254, 0.5F, 0.4F / (world.method_8409().method_43057() * 0.4F + 0.8F));
        class_1541 tntEntity = new class_1541(class_1299.field_6063, world);
        tntEntity.method_6967(fuse);
        tntEntity.method_33574(PosHelper.frontOf(user, 1));
        class_243 velocity = PosHelper.fromPolar(user.method_36455(), user.method_36454(), speed);
        tntEntity.method_18799(velocity);
        world.method_8649(tntEntity);
    }

    /**
     * The sound is played before the field_9236 check, so it runs on both sides; the entity is
     * only created and returned when field_9236 is false, and null is returned otherwise.
     */
    public static @Nullable class_1680 shootSnowball(class_1657 user, class_1799 itemStack, float speed) {
        class_1937 world = user.method_5770();
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14873, class_3419.field_15254, 0.5F, 0.4F / (world.method_8409().method_43057() * 0.4F + 0.8F));
        if (!world.field_9236) {
            class_1680 snowballEntity = new class_1680(world, user);
            snowballEntity.method_16940(itemStack);
            snowballEntity.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, speed, 1.0F);
            world.method_8649(snowballEntity);
            return snowballEntity;
        } else {
            return null;
        }
    }

    /**
     * Wraps the item in a new class_1799 and uses a fixed speed of 1.5.
     */
    public static @Nullable class_1680 shootSnowball(class_1657 user, class_1792 item) {
        return shootSnowball(user, new class_1799(item), 1.5f);
    }

    /**
     * Keeps only the cube offsets with |x| + |y| + |z| <= range + 1. For range 1 this drops the 8
     * corners, whose sum is 3, leaving 19 of the 27 positions.
     */
    public static int breakBlockSphere(class_1937 world, class_2338 pos, boolean drop, @Nullable class_1309 miner, int range) {
        int n = 0;
        for (int x = -range; x <= range; x++) {
            for (int y = -range; y <= range; y++) {
                for (int z = -range; z <= range; z++) {
                    if (Math.abs(x) + Math.abs(y) + Math.abs(z) <= range + 1) {
                        class_2338 npos = pos.method_10069(x, y, z);
                        if (world.method_8651(npos, drop, miner)) {
                            n++;
                        }
                    }
                }
            }
        }
        return n;
    }

    /**
     * Uses the same shape as breakBlockSphere. A position receives state and is counted only when
     * method_8477 returns true for it, and no condition is applied.
     */
    public static int placeBlockSphere(class_1937 world, class_2338 pos, class_2680 state, int range) {
        int n = 0;
        for (int x = -range; x <= range; x++) {
            for (int y = -range; y <= range; y++) {
                for (int z = -range; z <= range; z++) {
                    if (Math.abs(x) + Math.abs(y) + Math.abs(z) <= range + 1) {
                        class_2338 npos = pos.method_10069(x, y, z);
                        if (world.method_8477(npos)) {
                            world.method_8501(npos, state);
                            n++;
                        }
                    }
                }
            }
        }
        return n;
    }

    /**
     * For each position in the shape, the caller's condition is checked first and method_8477
     * second; both must pass for state to be set and counted.
     */
    public static int replaceBlockSphere(class_1937 world, class_2338 pos, class_2680 state, int range, ToBooleanBiFunction<class_1937, class_2338> condition) {
        int n = 0;
        for (int x = -range; x <= range; x++) {
            for (int y = -range; y <= range; y++) {
                for (int z = -range; z <= range; z++) {
                    if (Math.abs(x) + Math.abs(y) + Math.abs(z) <= range + 1) {
                        class_2338 npos = pos.method_10069(x, y, z);
                        if (condition.applyAsBoolean(world, npos)) {
                            if (world.method_8477(npos)) {
                                world.method_8501(npos, state);
                                n++;
                            }
                        }
                    }
                }
            }
        }
        return n;
    }

}
