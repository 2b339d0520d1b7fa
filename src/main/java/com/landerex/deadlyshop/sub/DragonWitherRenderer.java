/*
 * Draws withers through the inherited renderer but with one texture id. The id is built once from
 * the mod's namespace and returned for every entity, whatever its state.
 */
package com.landerex.deadlyshop.sub;

import com.landerex.deadlyshop.DeadlyShopMod;

import net.minecraft.class_1528;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_964;

/**
 * Wither renderer with the dragon wither's own texture.
 */
public class DragonWitherRenderer extends class_964 {
    private static final class_2960 TEXTURE = DeadlyShopMod.gen.createId("textures/entity/dragon_wither.png");

    public DragonWitherRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(class_1528 entity) {
        return TEXTURE;
    }
}
