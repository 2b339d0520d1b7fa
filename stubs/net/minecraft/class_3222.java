// Stand-in for Minecraft 1.19.4: ServerPlayerEntity
package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public class_3244 field_13987;
    public final MinecraftServer field_13995;
    private class_2338 field_23192;
    public final class_3225 field_13974;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, world.method_43126(), 0, profile);
        field_13995 = server;
        field_13974 = new class_3225(this);
        field_13987 = new class_3244(this);
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        return super.method_5643(source, amount);
    }

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        // Respawns straight away, whereas a real player stays dead until the client asks to
        // respawn.
        field_13995.respawn(this);
    }

    public void method_14203(class_3222 oldPlayer, boolean alive) {
        // Copies only the game mode, while ServerPlayerEntity.copyFrom carries over the inventory,
        // experience and more.
        gameMode = oldPlayer.gameMode;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
    }

    public void method_32748(class_2487 nbt) {
    }

    @Override
    public class_1937 method_37908() {
        return field_6002;
    }

    public class_3218 method_14220() {
        return (class_3218) field_6002;
    }

    @Override
    public void method_5859(double x, double y, double z) {
        super.method_5859(x, y, z);
    }

    @Override
    protected class_5454 method_30329(class_3218 destination) {
        return null;
    }

    protected void method_29779() {
    }

    public class_2338 method_26280() {
        return field_23192;
    }

    public class_5321<class_1937> method_26281() {
        return class_1937.field_25179;
    }
}
