// Stand-in for Minecraft 1.19.4: DamageTypes
package net.minecraft;

/**
 * Holds only four of Minecraft's damage type keys.
 */
public class class_8111 {
    public static final class_5321<class_1282> field_42331 = class_5321.of("damage_type", "explosion");
    public static final class_5321<class_1282> field_42349 = class_5321.of("damage_type", "magic");
    public static final class_5321<class_1282> field_42350 = class_5321.of("damage_type", "wither");
    public static final class_5321<class_1282> field_42357 = class_5321.of("damage_type", "falling_anvil");
}
