// Stand-in for Minecraft 1.19.4: Entity (position, velocity, rotation, world, tags, name; no physics)
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class class_1297 {
    public class_1937 field_6002;
    private final class_1299<?> type;
    private double x;
    private double y;
    private double z;
    private class_243 velocity = class_243.field_1353;
    private float yaw;
    private float pitch;
    private final Set<String> tags = new LinkedHashSet<>();
    private class_2561 customName;
    private boolean invisible;
    private int fireTicks;
    private class_5529 removal;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.field_6002 = world;
    }

    /**
     * Does nothing here; Minecraft's entity tick runs baseTick, which counts down fire and handles
     * water and portals.
     */
    public void method_5773() {
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    protected void method_5652(class_2487 nbt) {
    }

    protected void method_5749(class_2487 nbt) {
    }

    protected class_5454 method_30329(class_3218 destination) {
        return null;
    }

    /**
     * Only sets 160 fire ticks here; Minecraft also deals lightning damage to the entity.
     */
    public void method_5800(class_3218 world, class_1538 lightning) {
        fireTicks = 160;
    }

    public void method_20803(int ticks) {
        fireTicks = ticks;
    }

    /**
     * Overwrites the fire ticks here; Minecraft keeps the larger value and, for living entities,
     * shortens the time by Fire Protection.
     */
    public void method_5639(int seconds) {
        fireTicks = seconds * 20;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return field_6002;
    }

    public class_1937 method_5770() {
        return field_6002;
    }

    public void moveToWorld(class_1937 world) {
        field_6002.entities.remove(this);
        field_6002 = world;
        world.method_8649(this);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public double method_23319() {
        return y + type.dimensions.height() / 2;
    }

    /**
     * Returns x with no offset; Minecraft adds a random offset scaled by the width and by scale.
     */
    public double method_23322(double scale) {
        return x;
    }

    public double method_23325(double scale) {
        return z;
    }

    public void method_23327(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_33574(class_243 pos) {
        method_23327(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public void method_5859(double x, double y, double z) {
        method_23327(x, y, z);
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /**
     * Uses 0.85 of the height for every type; Minecraft lets each entity give its own eye height,
     * such as 1.62 for a standing player.
     */
    public class_243 method_33571() {
        return new class_243(x, y + type.dimensions.height() * 0.85, z);
    }

    public class_238 method_5829() {
        double w = type.dimensions.width() / 2;
        return new class_238(x - w, y, z - w, x + w, y + type.dimensions.height(), z + w);
    }

    public boolean method_24828() {
        return !field_6002.method_22347(method_24515().method_10069(0, -1, 0));
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public Set<String> method_5752() {
        return tags;
    }

    public boolean method_5780(String tag) {
        return tags.add(tag);
    }

    public boolean method_5738(String tag) {
        return tags.remove(tag);
    }

    public void method_5665(class_2561 name) {
        customName = name;
    }

    public class_2561 method_5797() {
        return customName;
    }

    public void method_5880(boolean visible) {
    }

    public void method_5648(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean method_5767() {
        return invisible;
    }

    public class_2561 method_5477() {
        return customName != null ? customName : class_2561.method_30163(class_7923.field_41177.method_10221(type).toString());
    }

    public class_2561 method_5476() {
        return method_5477();
    }

    public void method_43496(class_2561 message) {
    }

    public Iterable<class_1799> method_5661() {
        return List.of();
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
    }

    public void method_5879(float yaw) {
    }

    public boolean method_7325() {
        return false;
    }

    public boolean method_31747() {
        return false;
    }

    public void method_5768() {
        method_5650(class_5529.field_26998);
    }

    public void method_5650(class_5529 reason) {
        removal = reason;
    }

    public boolean method_31481() {
        return removal != null;
    }

    public enum class_5529 { field_26998, field_26999 }
}
