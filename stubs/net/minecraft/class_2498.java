// Stand-in for Minecraft 1.19.4: BlockSoundGroup
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_11537 = new class_2498();
}
