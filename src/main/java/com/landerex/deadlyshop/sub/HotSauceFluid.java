/*
 * Defines the hot sauce fluid in two variants, still and flowing, both tied to the mod's
 * registered hot sauce fluids and block. Each variant names the still and flowing fluids and turns
 * a fluid state into a block state whose level property comes from that fluid state. Only the
 * flowing variant stores a level in its state; the still variant is a source with a fixed level.
 */
package com.landerex.deadlyshop.sub;

import com.landerex.deadlyshop.DeadlyShopMod;

import net.minecraft.class_1792;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_3610;
import net.minecraft.class_3611;

public abstract class HotSauceFluid extends AbstractHotSauce {
    @Override
    public class_3611 method_15751() {
        return DeadlyShopMod.ModContent.STILL_HOT_SAUCE;
    }

    @Override
    public class_3611 method_15750() {
        return DeadlyShopMod.ModContent.FLOWING_HOT_SAUCE;
    }

    protected class_2680 method_15790(class_3610 fluidState) {
        // Starts from the hot sauce block's default state and sets its level property
        // (field_12538) from method_15741 of the given fluid state.
        return DeadlyShopMod.ModContent.HOT_SAUCE_BLOCK.method_9564().method_11657(class_2741.field_12538, method_15741(fluidState));
    }

    public class_1792 method_15774() {
        return null;
    }

    public static class Flowing extends HotSauceFluid {
        @Override
        protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {
            super.method_15775(builder);
            // Adds field_15900 to the flowing variant's state definition so method_15779 can read
            // it; the still variant registers no such property.
            builder.method_11667(field_15900);
        }

        public int method_15779(class_3610 fluidState) {
            return fluidState.method_11654(field_15900);
        }

        public boolean method_15793(class_3610 fluidState) {
            return false;
        }
    }

    public static class Still extends HotSauceFluid {
        public int method_15779(class_3610 fluidState) {
            // Still sauce always reports level 8 and counts as a source, while flowing sauce reads
            // its level from its own state.
            return 8;
        }

        public boolean method_15793(class_3610 fluidState) {
            return true;
        }
    }
}
