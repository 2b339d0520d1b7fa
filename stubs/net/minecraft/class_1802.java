// Stand-in for Minecraft 1.19.4: Items
package net.minecraft;

/**
 * Registers only air and arrow.
 */
public class class_1802 {
    public static final class_1792 field_8162 = class_2378.method_10230(class_7923.field_41178, new class_2960("air"), new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8107 = class_2378.method_10230(class_7923.field_41178, new class_2960("arrow"), new class_1744(new class_1792.class_1793()));
}
