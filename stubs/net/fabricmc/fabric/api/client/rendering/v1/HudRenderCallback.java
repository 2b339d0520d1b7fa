// Stand-in for Fabric API: the HUD render event.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_4587;

public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = new Event<>(ls -> (m, t) -> {
        for (HudRenderCallback l : ls) {
            l.onHudRender(m, t);
        }
    });

    void onHudRender(class_4587 matrixStack, float tickDelta);
}
