// Stand-in for Fabric API: item model predicates.
package net.fabricmc.fabric.api.object.builder.v1.client.model;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_638;

public class FabricModelPredicateProviderRegistry {
    public static final Map<class_1792, Map<class_2960, Provider>> PROVIDERS = new HashMap<>();

    public static void register(class_1792 item, class_2960 id, Provider p) {
        PROVIDERS.computeIfAbsent(item, i -> new HashMap<>()).put(id, p);
    }

    /**
     * Unclamped here; Minecraft's clamped provider keeps results within 0 to 1.
     */
    public interface Provider {
        float call(class_1799 stack, class_638 world, class_1309 entity, int seed);
    }
}
