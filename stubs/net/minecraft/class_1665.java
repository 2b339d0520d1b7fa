// Stand-in for Minecraft 1.19.4: PersistentProjectileEntity
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    public class_1666 field_7572 = class_1666.field_7593;
    private double damage = 2;
    private boolean critical;
    private int punch;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world, class_1309 owner) {
        // Neither the owner's eye position nor player pickup is set here, unlike Minecraft.
        super(type, world, owner);
    }

    public void method_7438(double damage) {
        this.damage = damage;
    }

    public double method_7448() {
        return damage;
    }

    public void method_7439(boolean critical) {
        this.critical = critical;
    }

    public boolean method_7443() {
        return critical;
    }

    public void method_7449(int punch) {
        this.punch = punch;
    }

    public int punch() {
        return punch;
    }

    /**
     * Two values only; Minecraft's enum also has a creative-only value.
     */
    public enum class_1666 { field_7593, field_7594 }
}
