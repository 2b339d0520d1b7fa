// Stand-in for Minecraft 1.19.4: ArmorMaterial
package net.minecraft;

public interface class_1741 {
    String method_7694();
}
