// Stand-in for Minecraft 1.19.4: Properties
package net.minecraft;

public class class_2741 {
    public static final class_2758 field_12538 = new class_2758("level", 0, 15);
}
