// Stand-in for playerAnimator: factories of per-player animation layers.
package dev.kosmx.playerAnim.minecraftApi;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2960;
import net.minecraft.class_742;

public interface PlayerAnimationFactory {
    FactoryHolder ANIMATION_DATA_FACTORY = new FactoryHolder();

    IAnimation invoke(class_742 player);

    class FactoryHolder {
        final List<Entry> factories = new ArrayList<>();

        /**
         * Here a repeated id adds another entry; playerAnimator keys factories by id.
         */
        public void registerFactory(class_2960 id, int priority, PlayerAnimationFactory factory) {
            factories.add(new Entry(id, priority, factory));
        }

        record Entry(class_2960 id, int priority, PlayerAnimationFactory factory) {
        }
    }
}
