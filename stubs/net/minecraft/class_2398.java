// Stand-in for Minecraft 1.19.4: ParticleTypes
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11204 = new class_2400();
    public static final class_2400 field_11216 = new class_2400();
    public static final class_2400 field_11220 = new class_2400();
    public static final class_2400 field_11233 = new class_2400();
    public static final class_2400 field_11251 = new class_2400();
}
