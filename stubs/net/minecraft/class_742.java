// Stand-in for Minecraft 1.19.4: AbstractClientPlayerEntity
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_742 extends class_1657 {
    public class_742(class_638 world, GameProfile profile) {
        // The spawn angle is fixed at 0, not taken from the world.
        super(world, world.method_43126(), 0, profile);
    }
}
