/*
 * Starts one game and checks that the mod's registry entries, item group, packet receivers and
 * mixin interfaces are in place. It then checks the starting inventory and HUD, and that unknown
 * commands or items give error text while the game keeps ticking.
 */
package com.landerex.deadlyshop;

import static com.landerex.deadlyshop.DeadlyShopMod.ModContent.*;
import static org.junit.jupiter.api.Assertions.*;

import com.landerex.deadlyshop.sub.*;
import java.util.List;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void gameStartsWithTheModLoaded() {
        Main.newGame();
        class_2960 id = new class_2960("deadlyshop:hot_sauce");
        // Each id must resolve to the very object the mod holds, not an equal copy.
        assertSame(INFINITE_TOTEM, class_7923.field_41178.method_10223(new class_2960("deadlyshop:infinite_totem")));
        assertSame(HOT_SAUCE_BLOCK, class_7923.field_41175.method_10223(id));
        assertSame(STILL_HOT_SAUCE, class_7923.field_41173.method_10223(id));
        assertSame(FLOWING_HOT_SAUCE, class_7923.field_41173.method_10223(new class_2960("deadlyshop:flowing_hot_sauce")));
        assertSame(DRAGON_WITHER_ENTITY, class_7923.field_41177.method_10223(new class_2960("deadlyshop:dragon_wither")));
        class_1761 group = DeadlyShopMod.gen.getItemGroup();
        // The group's icon is the portal, and its contents include the five items listed.
        assertSame(DEADLYSHOP_PORTAL, group.method_7747().method_7909());
        List<class_1792> items = group.method_47313().stream().map(class_1799::method_7909).toList();
        assertTrue(items.containsAll(List.of(DEADLYSHOP_PORTAL, INFINITE_TOTEM, CACTUS_CAGE, X2, DRAGON_WITHER)), items.toString());
        for (class_2960 packet : List.of(DeadlyShopMod.DEATHS_PACKET_ID, DeadlyShopMod.MULTIPLIER_PACKET_ID, DeadlyShopMod.DEATH_ANIM_PACKET_ID)) {
            // The client needs a receiver for each of the three coin and animation packets.
            assertNotNull(ClientPlayNetworking.receiver(packet), packet.toString());
        }
        assertTrue(Main.player() instanceof CoinerPlayerEntityMixinInterface && Main.player() instanceof CoinerServerPlayerEntityMixinInterface);
        assertTrue(Main.client.field_1724 instanceof CoinerClientPlayerEntityMixinInterface);

        Main.exec("give deadlyshop:infinite_totem");
        String data = Main.exec("data");
        // The portal takes slot 0, so a given item lands in slot 1.
        assertTrue(data.contains("slot 0: 1 deadlyshop:deadlyshop_portal\nslot 1: 1 deadlyshop:infinite_totem"), data);
        String hud = Main.exec("hud");
        // At 0 coins the HUD shows the skull texture and "0".
        assertTrue(hud.contains("hud: This is a sample mod") && hud.contains("texture deadlyshop:textures/skull.png") && hud.contains("hud: 0 at"), hud);
        // a broken join shows as an error, and the game goes on
        assertEquals("error: Unknown command: jump\n", Main.exec("jump"));
        assertEquals("error: Unknown item: deadlyshop:nothing\n", Main.exec("give deadlyshop:nothing"));
        assertTrue(Main.exec("tick 5").startsWith("ticked 5"));
    }
}
