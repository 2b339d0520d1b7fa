// Stand-in for Minecraft 1.19.4: StatusEffects
package net.minecraft;

public class class_1294 {
    /**
     * Effects here hold only a name and are not registered.
     */
    public static final class_1291 field_5902 = new class_1291("levitation");
    public static final class_1291 field_5921 = new class_1291("instant_damage");
    public static final class_1291 field_5925 = new class_1291("night_vision");
}
