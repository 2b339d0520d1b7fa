// Stand-in for Minecraft 1.19.4: DrawableHelper (records what the HUD draws)
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public static final List<Drawn> drawn = new ArrayList<>();

    public static void method_25290(class_4587 matrices, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // Records instead of drawing; size and UV are ignored.
        drawn.add(new Drawn(x, y, "texture " + RenderSystem.shaderTexture));
    }

    public record Drawn(float x, float y, String what) {
    }
}
