// Stand-in for Minecraft 1.19.4: ItemGroups
package net.minecraft;

public class class_7706 {
    public static final class_1761 field_40197 = new class_1761.class_7913(new class_2960("functional")).method_47324();
    public static final class_1761 field_40205 = new class_1761.class_7913(new class_2960("spawn_eggs")).method_47324();
}
