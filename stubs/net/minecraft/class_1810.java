// Stand-in for Minecraft 1.19.4: PickaxeItem (its constructor is protected)
package net.minecraft;

public class class_1810 extends class_1792 {
    protected class_1810(class_1832 material, int attackDamage, float attackSpeed, class_1793 settings) {
        super(settings);
    }
}
