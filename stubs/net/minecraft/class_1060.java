// Stand-in for Minecraft 1.19.4: TextureManager
package net.minecraft;

public class class_1060 {
    /**
     * Empty here. The game binds the texture for rendering.
     */
    public void method_22813(class_2960 id) {
    }
}
