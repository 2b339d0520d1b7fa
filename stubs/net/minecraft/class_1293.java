// Stand-in for Minecraft 1.19.4: StatusEffectInstance
package net.minecraft;

/**
 * Type name and duration only, unlike Minecraft, which also shows the amplifier.
 */
public record class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
    public class_1293(class_1291 type, int duration, int amplifier) {
        this(type, duration, amplifier, false, true);
    }

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean visible) {
        this(type, duration, amplifier, ambient, visible, visible);
    }

    @Override
    public String toString() {
        return type + " " + duration;
    }
}
