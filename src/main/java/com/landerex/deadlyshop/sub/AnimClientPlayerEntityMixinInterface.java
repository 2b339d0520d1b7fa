/*
 * Declares a single accessor that returns a player's animation modifier layer, looked up by a
 * General argument.
 */
package com.landerex.deadlyshop.sub;

import com.landerex.gen.General;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;

public interface AnimClientPlayerEntityMixinInterface {
    public ModifierLayer<IAnimation> getModAnimationContainer(General gen);
}
