/*
 * Collects armor stand settings through chained calls and applies them all in spawn. spawn creates
 * the stand at the stored position, makes it invisible, adds the tags, puts the hat in slot
 * field_6169, sets the yaw and an optional custom name, and then adds the stand to the world. Each
 * spawn call makes a new stand, so one builder can place several identical stands.
 */
package com.landerex.gen.builder;

import com.landerex.gen.declared.CMDItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1531;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;

/**
 * Builds and spawns an invisible armor stand.
 */
public class IASBuilder {
    private final String modId;
    private final class_1937 world;
    private final class_243 pos;
    private final List<String> tags = new ArrayList<>();
    /**
     * Defaults to the empty stack, so a stand built without withHat wears nothing.
     */
    private class_1799 hat = class_1799.field_8037;
    private float yaw = 0;
    private String name = null;

    public IASBuilder(String modId, class_1937 world, class_243 pos) {
        this.modId = modId;
        this.world = world;
        this.pos = pos;
    }

    public static IASBuilder newInstance(class_1937 world, class_243 pos) {
        return new IASBuilder(null, world, pos);
    }

    /**
     * The name set here is applied by spawn, which skips it while it is still null.
     */
    public static IASBuilder newInstance(String name, class_1937 world, class_243 pos) {
        IASBuilder builder = newInstance(world, pos);
        builder.name = name;
        return builder;
    }

    public IASBuilder withTag(String tag) {
        tags.add(tag);
        return this;
    }

    public IASBuilder withTags(String... tags) {
        this.tags.addAll(Arrays.asList(tags));
        return this;
    }

    public IASBuilder withHat(class_1799 itemStack) {
        hat = itemStack;
        return this;
    }

    public IASBuilder withCmd(CMDItem cmdItem, String cmdName) {
        // The hat becomes a cmdItem stack carrying the number registered for cmdName.
        return withHat(cmdItem.getStack(cmdName));
    }

    public IASBuilder withYaw(float yaw) {
        this.yaw = yaw;
        return this;
    }

    public class_1531 spawn() {
        class_1531 armorStand = new class_1531(world, pos.method_10216(), pos.method_10214(), pos.method_10215());
        armorStand.method_5648(true);
        tags.forEach(armorStand::method_5780);
        armorStand.method_5673(class_1304.field_6169, hat);
        armorStand.method_36456(yaw);
        if (name != null) armorStand.method_5665(class_2561.method_30163(name));
        // All settings are applied before the stand joins the world, so it enters the world with
        // them already in place.
        world.method_8649(armorStand);
        return armorStand;
    }
}
