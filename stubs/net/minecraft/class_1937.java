// Stand-in for Minecraft 1.19.4: World (flat: stone below y = 0, air above, unless set; entities in a list)
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_4538 {
    public static final class_5321<class_1937> field_25179 = class_5321.of("dimension", "overworld");
    public static final class_5321<class_1937> field_25180 = class_5321.of("dimension", "the_nether");
    public static final Codec<class_5321<class_1937>> field_25178 = new Codec<>() {
        @Override
        public <T> DataResult<class_5321<class_1937>> parse(DynamicOps<T> ops, T input) {
            Optional<String> id = input == null ? Optional.empty() : ops.getStringValue(input).get().left();
            return id.isPresent() ? DataResult.success(class_5321.of("dimension", id.get())) : DataResult.error("Not a world: " + input);
        }

        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, class_5321<class_1937> key) {
            return DataResult.success(ops.createString(key.toString()));
        }
    };
    public final boolean field_9236;
    private final class_5321<class_1937> key;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    final List<class_1297> entities = new ArrayList<>();
    private final class_5819 random = new class_5819();
    private final class_8109 damageSources = new class_8109();

    protected class_1937(class_5321<class_1937> key, boolean isClient) {
        this.key = key;
        this.field_9236 = isClient;
    }

    public void tick() {
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.method_31481()) {
                entity.method_5773();
            }
        }
        entities.removeIf(class_1297::method_31481);
    }

    public void copyBlocksFrom(class_1937 world) {
        blocks.clear();
        blocks.putAll(world.blocks);
    }

    public List<class_1297> entities() {
        return entities;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, (pos.method_10264() < 0 ? class_2246.field_10340 : class_2246.field_10124).method_9564());
    }

    /**
     * Stores any position, even outside the build height, and returns true, while World rejects
     * those positions and updates neighbours.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        return true;
    }

    public boolean method_22347(class_2338 pos) {
        return method_8320(pos).method_26215();
    }

    public boolean method_8477(class_2338 pos) {
        return pos.method_10264() >= -64 && pos.method_10264() < 320;
    }

    /**
     * Ignores drop and breaker, so nothing drops and no break effects play, unlike
     * World.breakBlock.
     */
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
        if (method_22347(pos)) {
            return false;
        }
        return method_8501(pos, class_2246.field_10124.method_9564());
    }

    /**
     * Ignores the heightmap type and treats any non-air block as the top.
     */
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        for (int y = 319; y >= -64; y--) {
            if (!method_22347(new class_2338(x, y, z))) {
                return y + 1;
            }
        }
        return -64;
    }

    public class_2338 method_8598(class_2902.class_2903 type, class_2338 pos) {
        return new class_2338(pos.method_10263(), method_8624(type, pos.method_10263(), pos.method_10260()), pos.method_10260());
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (e != except && !e.method_31481() && box.method_994(e.method_5829()) && predicate.test(e)) {
                found.add(e);
            }
        }
        return found;
    }

    public void method_8437(class_1297 source, double x, double y, double z, float power, class_7867 type) {
        class_243 center = new class_243(x, y, z);
        // Follows the damage formula of Explosion but skips its exposure raycasts and integer
        // rounding, breaks no blocks, pushes nothing back and spares non-living entities.
        double q = power * 2;
        for (class_1297 e : method_8333(null, class_238.method_30048(center, q * 2, q * 2, q * 2), e -> e instanceof class_1309)) {
            double v = 1 - e.method_19538().method_1022(center) / q;
            if (v > 0) {
                e.method_5643(new class_1282(class_8111.field_42331, source, source), (float) ((v * v + v) / 2 * 7 * q + 1));
            }
        }
    }

    public MinecraftServer method_8503() {
        return null;
    }

    public boolean method_8608() {
        return field_9236;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    /**
     * Always the origin, while World reads the spawn point from its properties.
     */
    public class_2338 method_43126() {
        return new class_2338(0, 0, 0);
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    public class_5819 method_8409() {
        return random;
    }

    public void method_8466(class_2394 particle, boolean force, double x, double y, double z, double vx, double vy, double vz) {
    }

    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
    }

    public void method_17452(class_2394 particle, boolean force, double x, double y, double z, double vx, double vy, double vz) {
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public void method_8444(class_1657 except, int event, class_2338 pos, int data) {
    }

    public void method_33596(class_1297 entity, class_5712 event, class_2338 pos) {
    }

    public enum class_7867 { field_40890, field_40891 }
}
