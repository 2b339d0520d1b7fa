// Stand-in for playerAnimator: a keyframe animation (only its length).
package dev.kosmx.playerAnim.core.data;

public class KeyframeAnimation {
    public final int endTick;

    public KeyframeAnimation(int endTick) {
        this.endTick = endTick;
    }
}
