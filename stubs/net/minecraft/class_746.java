// Stand-in for Minecraft 1.19.4: ClientPlayerEntity (ticks its playerAnimator layers, as playerAnimator's own mixin does)
package net.minecraft;

import com.mojang.authlib.GameProfile;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import java.util.UUID;

public class class_746 extends class_742 {
    public class_746(class_310 client, class_638 world, class_634 networkHandler, class_3469 stats, class_299 recipeBook,
                     boolean lastSneaking, boolean lastSprinting) {
        // The profile comes from the session name, not from the network handler.
        super(world, new GameProfile(UUID.nameUUIDFromBytes(client.method_1548().method_1676().getBytes()), client.method_1548().method_1676()));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        PlayerAnimationAccess.getPlayerAnimLayer(this).tick();
    }
}
