// Stand-in for playerAnimator: each player's animation stack and registered layers.
package dev.kosmx.playerAnim.minecraftApi;

import dev.kosmx.playerAnim.api.layered.AnimationStack;
import dev.kosmx.playerAnim.api.layered.IAnimation;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.class_2960;
import net.minecraft.class_742;

public class PlayerAnimationAccess {
    private static final Map<class_742, AnimationStack> STACKS = new WeakHashMap<>();
    private static final Map<class_742, PlayerAssociatedAnimationData> DATA = new WeakHashMap<>();

    public static AnimationStack getPlayerAnimLayer(class_742 player) {
        return STACKS.computeIfAbsent(player, p -> new AnimationStack());
    }

    /**
     * Here the factory layers are built lazily on a player's first call, whereas playerAnimator
     * builds them when the player is created.
     */
    public static PlayerAssociatedAnimationData getPlayerAssociatedData(class_742 player) {
        PlayerAssociatedAnimationData data = DATA.get(player);
        if (data == null) {
            data = new PlayerAssociatedAnimationData();
            DATA.put(player, data);
            for (var f : PlayerAnimationFactory.ANIMATION_DATA_FACTORY.factories) {
                IAnimation layer = f.factory().invoke(player);
                data.layers.put(f.id(), layer);
                getPlayerAnimLayer(player).addAnimLayer(f.priority(), layer);
            }
        }
        return data;
    }

    public static class PlayerAssociatedAnimationData {
        private final Map<class_2960, IAnimation> layers = new HashMap<>();

        public IAnimation get(class_2960 id) {
            return layers.get(id);
        }
    }
}
