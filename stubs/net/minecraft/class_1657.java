// Stand-in for Minecraft 1.19.4: PlayerEntity (inventory, cooldowns, game mode, messages)
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    public final class_1723 field_7498 = new class_1723();
    private final GameProfile profile;
    private final class_1661 inventory = new class_1661();
    private final class_1796 cooldowns = new class_1796();
    public class_1934 gameMode = class_1934.field_9215;
    public final List<String> messages = new ArrayList<>();

    public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile profile) {
        super(class_1299.field_6097, world);
        this.profile = profile;
        method_23327(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        method_36456(yaw);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        cooldowns.method_7903();
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        return super.method_5643(source, amount);
    }

    @Override
    protected boolean method_6062() {
        return method_29504() || method_6113();
    }

    /**
     * Saves nothing here, while PlayerEntity writes the inventory, selected slot, experience,
     * abilities and more.
     */
    public void method_5652(class_2487 nbt) {
    }

    public void method_5749(class_2487 nbt) {
    }

    /**
     * Always 0, where PlayerEntity returns its current absorption amount.
     */
    public float method_6067() {
        return 0;
    }

    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public GameProfile method_7334() {
        return profile;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    public boolean method_7270(class_1799 stack) {
        return inventory.method_7394(stack);
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return inventory.get(slot);
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        inventory.set(slot, stack);
    }

    public boolean method_7337() {
        return gameMode == class_1934.field_9220;
    }

    @Override
    public boolean method_7325() {
        return gameMode == class_1934.field_9219;
    }

    @Override
    public class_243 method_33571() {
        // Uses a fixed eye height of 1.62, while PlayerEntity uses 1.27 when crouching and 0.4
        // when swimming or gliding.
        return new class_243(method_23317(), method_23318() + 1.62, method_23321());
    }

    @Override
    public boolean method_31747() {
        return true;
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_30163(profile.getName());
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add((overlay ? "[overlay] " : "[chat] ") + message.getString());
    }

    @Override
    public void method_43496(class_2561 message) {
        method_7353(message, false);
    }
}
