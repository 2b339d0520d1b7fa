// Stand-in for Minecraft 1.19.4: SoundEvents
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14600 = new class_3414();
    public static final class_3414 field_14873 = new class_3414();
}
