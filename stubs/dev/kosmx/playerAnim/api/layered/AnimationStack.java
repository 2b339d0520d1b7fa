// Stand-in for playerAnimator: a player's animation layers.
package dev.kosmx.playerAnim.api.layered;

import java.util.ArrayList;
import java.util.List;

public class AnimationStack implements IAnimation {
    private final List<IAnimation> layers = new ArrayList<>();

    /**
     * Priority is ignored here; playerAnimator orders layers by it.
     */
    public void addAnimLayer(int priority, IAnimation layer) {
        layers.add(layer);
    }

    public boolean isActive() {
        return layers.stream().anyMatch(IAnimation::isActive);
    }

    public void tick() {
        layers.forEach(IAnimation::tick);
    }
}
