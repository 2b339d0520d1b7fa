// Stand-in for Mojang Blaze3D: the render state the HUD sets.
package com.mojang.blaze3d.systems;

import net.minecraft.class_2960;

public class RenderSystem {
    public static class_2960 shaderTexture;

    public static void setShaderColor(float r, float g, float b, float a) {
    }

    public static void setShaderTexture(int slot, class_2960 id) {
        shaderTexture = id;
    }
}
