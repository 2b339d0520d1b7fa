// Stand-in for Fabric API: default attributes of entity types.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_5132;

public class FabricDefaultAttributeRegistry {
    public static final Map<class_1299<? extends class_1309>, class_5132.class_5133> ATTRIBUTES = new HashMap<>();

    /**
     * Stores the unbuilt builder; Fabric builds it on registration.
     */
    public static void register(class_1299<? extends class_1309> type, class_5132.class_5133 builder) {
        ATTRIBUTES.put(type, builder);
    }
}
