// Stand-in for Minecraft 1.19.4: LivingEntity (health, damage, death, equipment, status effects, item use)
package net.minecraft;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public abstract class class_1309 extends class_1297 implements class_8149 {
    protected int field_6278;
    public final class_8080 field_42108 = new class_8080();
    private long field_6226;
    protected float field_6253;
    private class_1282 field_6276;
    protected int field_6238;
    protected class_1657 field_6258;
    public int field_6254;
    public int field_6235;
    private final float maxHealth;
    private float health;
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private final class_5819 random = new class_5819();
    private class_1799 activeItem = class_1799.field_8037;
    private int useTimeLeft;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132.class_5133 attributes = FabricDefaultAttributeRegistry.ATTRIBUTES.get(type);
        health = maxHealth = attributes != null ? attributes.maxHealth : 20;
    }

    public boolean method_5643(class_1282 source, float amount) {
        // There is no hurt cooldown here; Minecraft ignores new damage for half a second unless it
        // exceeds the last hit.
        if (field_6002.field_9236 || method_29504()) {
            return false;
        }
        field_6276 = source;
        method_6074(source, amount);
        if (method_29504()) {
            method_6078(source);
        }
        return true;
    }

    /**
     * Subtracts the full amount here; Minecraft first reduces it by armor, resistance,
     * enchantments and absorption.
     */
    protected void method_6074(class_1282 source, float amount) {
        method_6033(method_6032() - amount);
    }

    /**
     * Removes the entity at once here; Minecraft drops loot and removes the entity only after its
     * 20-tick death animation.
     */
    public void method_6078(class_1282 source) {
        method_5650(class_1297.class_5529.field_26998);
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, maxHealth));
    }

    public boolean method_29504() {
        return health <= 0;
    }

    protected boolean method_6062() {
        return method_29504();
    }

    public boolean immobile() {
        return method_6062();
    }

    public boolean method_6113() {
        return false;
    }

    public void method_18400() {
    }

    public boolean method_6061(class_1282 source) {
        return false;
    }

    public void method_6056(float amount) {
    }

    protected void method_6090(class_1309 attacker) {
    }

    public void method_6005(double strength, double x, double z) {
    }

    public void method_48761(double x, double z) {
    }

    protected boolean method_6095(class_1282 source) {
        return false;
    }

    protected class_3414 method_6002() {
        return null;
    }

    protected float method_6107() {
        return 1;
    }

    public float method_6017() {
        return 1;
    }

    protected void method_6013(class_1282 source) {
    }

    public void method_6015(class_1309 attacker) {
    }

    public void method_36977(class_1282 source, float amount) {
    }

    public void method_5879(float yaw) {
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public Iterable<class_1799> method_5661() {
        return List.of(method_6118(class_1304.field_6166), method_6118(class_1304.field_6172),
                method_6118(class_1304.field_6174), method_6118(class_1304.field_6169));
    }

    public class_1799 method_5998(class_1268 hand) {
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    public class_1799 method_6079() {
        return method_5998(class_1268.field_5810);
    }

    /**
     * Replaces any existing effect of that type here; Minecraft combines the two, keeping the
     * stronger or longer one.
     */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.type(), effect);
        return true;
    }

    public boolean method_6016(class_1291 effect) {
        return effects.remove(effect) != null;
    }

    public boolean method_6059(class_1291 effect) {
        return effects.containsKey(effect);
    }

    public Map<class_1291, class_1293> method_6088() {
        return effects;
    }

    public class_5819 method_6051() {
        return random;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        useTimeLeft--;
    }

    public void method_6019(class_1268 hand) {
        activeItem = method_5998(hand);
        useTimeLeft = activeItem.method_7935();
    }

    public class_1799 method_6030() {
        return activeItem;
    }

    public boolean method_6115() {
        return !activeItem.method_7960();
    }

    public int method_6014() {
        return useTimeLeft;
    }
}
