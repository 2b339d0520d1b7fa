// Stand-in for Fabric API: moves an entity to a world and place.
package net.fabricmc.fabric.api.dimension.v1;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_5454;

public final class FabricDimensions {
    /**
     * Returns the same object here; across worlds Fabric can return a new one.
     */
    public static <E extends class_1297> E teleport(E entity, class_3218 destination, class_5454 target) {
        if (entity.method_37908() != destination) {
            entity.moveToWorld(destination);
        }
        entity.method_33574(target.field_25879);
        entity.method_18799(target.field_25880);
        entity.method_36456(target.field_25881);
        entity.method_36457(target.field_25882);
        return entity;
    }
}
