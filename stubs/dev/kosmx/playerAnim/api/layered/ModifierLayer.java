// Stand-in for playerAnimator: a layer holding a swappable animation.
package dev.kosmx.playerAnim.api.layered;

/**
 * Has no modifiers, unlike playerAnimator's ModifierLayer.
 */
public class ModifierLayer<T extends IAnimation> implements IAnimation {
    private T animation;

    public void setAnimation(T animation) {
        this.animation = animation;
    }

    public T getAnimation() {
        return animation;
    }

    public boolean isActive() {
        return animation != null && animation.isActive();
    }

    public void tick() {
        if (animation != null) {
            animation.tick();
        }
    }
}
