/*
 * Static helpers that convert between class_243 and class_2338 coordinates, turn pitch and yaw
 * into offsets, and search the world near an entity or point. frontOf and raycasting build on
 * fromPolar, and raycasting reads world state at each sample through asBlockPos. Both
 * getClosestEntity overloads rank candidates with getEntityDistance. Apart from modId, which only
 * the constructor sets, every member is static and keeps no state between calls.
 */
package com.landerex.gen;

import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PosHelper {

    /**
     * Set.of gives an immutable set with no fixed iteration order, so code that loops over it must
     * not depend on which direction comes first.
     */
    public static final Set<class_2350> DIRECTIONS = Set.of(class_2350.field_11036, class_2350.field_11033,
            class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039);

    private final String modId;

    protected PosHelper(String modId) {
        this.modId = modId;
    }

    @Contract("_ -> new")
    public static @NotNull class_2338 asBlockPos(@NotNull class_243 pos) {
        // Flooring rather than casting keeps negative coordinates in the right cell: x = -0.2
        // floors to -1, whereas (int) -0.2 would give 0.
        return new class_2338((int) Math.floor(pos.method_10216()), (int) Math.floor(pos.method_10214()),
                (int) Math.floor(pos.method_10215()));
    }

    @Contract("_ -> new")
    public static @NotNull class_243 asVec3d(@NotNull class_2338 pos) {
        // Centres the result on x and z by adding 0.5 but keeps y at the integer value, so (3, 64,
        // -2) becomes (3.5, 64.0, -1.5).
        return new class_243(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
    }

    public static class_243 fromPolar(float pitch, float yaw, double multiplier) {
        // The direction from method_1030 is scaled by multiplier; a negative multiplier points the
        // opposite way.
        return class_243.method_1030(pitch, yaw).method_1021(multiplier);
    }

    public static class_243 frontOf(@NotNull class_1297 entity, double multiplier) {
        // The offset is added to method_33571 of the entity, not to method_19538, so it starts
        // from a different point than getClosestEntity measures from.
        return entity.method_33571()
                .method_1019(fromPolar(entity.method_36455(), entity.method_36454(), multiplier));
    }

    /**
     * The y coordinate is never checked. With range 0.1 the accepted band is 0.4 to 0.6, inclusive
     * at both ends, applied to the values General.removeIntPart returns for x and z.
     */
    public static boolean isPosInCenter(class_243 pos, double range) {
        double dX = General.removeIntPart(pos.method_10216());
        double dZ = General.removeIntPart(pos.method_10215());
        double min = 0.5 - range;
        double max = 0.5 + range;
        return (dX >= min && dX <= max) && (dZ >= min && dZ <= max);
    }

    public static @Nullable class_2350 directionFromName(String name) {
        for (var direction : DIRECTIONS) {
            // Matching ignores case, and null is returned when no name matches.
            if (direction.method_10151().equalsIgnoreCase(name)) {
                return direction;
            }
        }
        return null;
    }

    public static class_238 getBox(class_243 pos, double range) {
        return class_238.method_30048(pos, range, range, range);
    }

    public static double getEntityDistance(class_243 pos, class_1297 ent) {
        double deltaX = pos.method_10216() - ent.method_23317();
        double deltaY = pos.method_10214() - ent.method_23318();
        double deltaZ = pos.method_10215() - ent.method_23321();
        return Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);
    }

    public static @Nullable class_1309 getClosestEntity(class_1297 entity, double range,
                                                        Predicate<? super class_1297> predicate) {
        class_1937 world = entity.method_5770();
        class_243 pos = entity.method_19538();
        class_1309 closestEntity = null;
        List<class_1297> entities = world.method_8333(entity, entity.method_5829().method_1014(range), predicate);
        // Only candidates closer than twice the range can be picked. With range 4 the cutoff
        // starts at 8, and because the test is strict, the first of two equally close candidates
        // is kept.
        double d = range * 2;
        for (var e : entities) {
            double d1 = getEntityDistance(pos, e);
            if (d1 < d) {
                closestEntity = (class_1309) e;
                d = d1;
            }
        }
        return closestEntity;
    }

    public static @Nullable class_1309 getClosestEntity(class_1937 world, class_2338 pos, double range,
                                                        Predicate<? super class_1297> predicate) {
        class_1309 closestEntity = null;
        // The box and the distances are centred on asVec3d(pos), so x and z are measured from the
        // middle of the cell and y from its integer value.
        List<class_1297> entities = world.method_8333(null,
                class_238.method_30048(asVec3d(pos), range, range, range), predicate);
        double d = range * 2;
        for (var e : entities) {
            double d1 = getEntityDistance(asVec3d(pos), e);
            if (d1 < d) {
                closestEntity = (class_1309) e;
                d = d1;
            }
        }
        return closestEntity;
    }

    public static @Nullable class_243 raycasting(class_1657 user, double startMultiplier, double modifierPrecision,
                                                 int maxLoop, boolean returnPrevious,
                                                 @Nullable class_243 alternativeResult) {
        class_1937 world = user.method_5770();
        class_243 pos = frontOf(user, startMultiplier);
        class_243 posModifier = fromPolar(user.method_36455(), user.method_36454(), modifierPrecision);
        class_243 chosenPos = alternativeResult;
        // Samples run from i = 1 to maxLoop - 1, so maxLoop 45 tests 44 points and never tests the
        // start point itself. The loop stops at the first point whose state fails method_26215.
        for (int i = 1; i < maxLoop; i++) {
            class_243 tpos = pos.method_1019(posModifier.method_1021(i));
            if (!world.method_8320(asBlockPos(tpos)).method_26215()) {
                chosenPos = tpos;
                break;
            }
        }
        // The step back also applies when nothing was hit but alternativeResult is non-null, so in
        // that case the fallback is moved one step toward the user.
        if (returnPrevious && chosenPos != null) {
            return chosenPos.method_1019(posModifier.method_1021(-1));
        } else {
            return chosenPos;
        }
    }

    public static @Nullable class_243 raycasting(class_1657 user, int maxLoop, boolean returnPrevious) {
        // Starts 1.5 times the direction from method_33571 and advances one direction length per
        // sample, so the first sample sits at 2.5.
        return raycasting(user, 1.5d, 1, maxLoop, returnPrevious, null);
    }

    public static @Nullable class_243 raycasting(class_1657 user) {
        return raycasting(user, 45, false);
    }


}
