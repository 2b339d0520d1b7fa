/*
 * Passes material, attack damage, attack speed and settings unchanged to the superclass through a
 * public constructor.
 */
package com.landerex.gen.declared;

import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1832;

/**
 * AxeItem with a public constructor.
 */
public class NewAxeItem extends class_1743 {
    public NewAxeItem(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, attackDamage, attackSpeed, settings);
    }
}
