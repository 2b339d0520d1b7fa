// Stand-in for Minecraft 1.19.4: InGameHud (its render calls every HudRenderCallback)
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_329 {
    private final class_327 textRenderer;

    public class_329(class_327 textRenderer) {
        this.textRenderer = textRenderer;
    }

    public class_327 method_1756() {
        return textRenderer;
    }

    public void method_1753(class_4587 matrices, float tickDelta) {
        // Draws no vanilla HUD, only the Fabric callbacks.
        HudRenderCallback.EVENT.invoker().onHudRender(matrices, tickDelta);
    }
}
