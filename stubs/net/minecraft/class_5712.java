// Stand-in for Minecraft 1.19.4: GameEvent
package net.minecraft;

public class class_5712 {
    public static final class_5712 field_28164 = new class_5712();
}
