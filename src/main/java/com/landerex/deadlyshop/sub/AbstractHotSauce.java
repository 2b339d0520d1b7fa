/*
 * Gives every hot sauce subclass the same flowing behaviour, with each subclass supplying its two
 * variants through method_15751 and method_15750. Type matching covers both variants, method_15737
 * is always false, and the remaining methods return fixed constants (4, 1, 5 and 100).
 */
package com.landerex.deadlyshop.sub;

import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3609;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_4538;

/**
 * Flowing behaviour of the hot sauce, like water's.
 */
public abstract class AbstractHotSauce extends class_3609 {
    @Override
    public boolean method_15780(class_3611 fluid) {
        return fluid == method_15751() || fluid == method_15750();
    }

    @Override
    protected boolean method_15737(class_1937 world) {
        return false;
    }

    @Override
    protected int method_15733(class_4538 world) {
        return 4;
    }

    @Override
    protected int method_15739(class_4538 world) {
        return 1;
    }

    @Override
    public int method_15789(class_4538 world) {
        return 5;
    }

    @Override
    protected float method_15784() {
        return 100.0F;
    }

    @Override
    protected boolean method_15777(class_3610 state, class_1922 world, class_2338 pos, class_3611 fluid, class_2350 direction) {
        // True only for field_11033 with a fluid that is neither variant, so the sauce itself in
        // that direction gives false.
        return direction == class_2350.field_11033 && !method_15780(fluid);
    }
}
