// Stand-in for Minecraft 1.19.4: DamageSources
package net.minecraft;

public class class_8109 {
    /**
     * Builds a new source on each call, while Minecraft caches one per type.
     */
    public class_1282 method_48826() {
        return new class_1282(class_5321.of("damage_type", "cactus"), null, null);
    }

    public class_1282 method_48831() {
        return new class_1282(class_8111.field_42349, null, null);
    }

    public class_1282 method_48832() {
        return new class_1282(class_8111.field_42350, null, null);
    }
}
