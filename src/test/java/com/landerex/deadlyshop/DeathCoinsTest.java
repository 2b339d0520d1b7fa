/*
 * Runs the game through Main's text commands and checks the coin count, which is kept as the
 * player's getDeaths value. It covers what a death or a totem save pays by cause and multiplier,
 * how the HUD shows the amount, how coins survive a rejoin, the floor at zero, and the cactus
 * cage. The helpers read the server player through the mixin interfaces, and pays() measures a
 * payout as the difference in coins around one command.
 */
package com.landerex.deadlyshop;

import static com.landerex.deadlyshop.DeadlyShopMod.ModContent.*;
import static org.junit.jupiter.api.Assertions.*;

import com.landerex.deadlyshop.sub.*;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DeathCoinsTest {
    /**
     * A fresh game before each test keeps coins, the multiplier, inventory and tags from leaking
     * between tests.
     */
    @BeforeEach
    void start() {
        Main.newGame();
    }

    static CoinerPlayerEntityMixinInterface coiner() {
        return (CoinerPlayerEntityMixinInterface) Main.player();
    }

    static int coins() {
        return coiner().getDeaths();
    }

    /** Coins the command pays (asserting the totem saved the player). */
    static int pays(String command) {
        int before = coins();
        String out = Main.exec(command);
        // Health of exactly 0.5 with no "died" in the output is the mark of a totem save. A real
        // death would replace the player and show "died".
        assertTrue(Main.player().method_6032() == 0.5F && !out.contains("died"), out);
        return coins() - before;
    }

    static boolean animating() {
        // The animation flag is read on the client player under the id that
        // DeadlyShopMod.gen.createId builds from "anim".
        return PlayerAnimationAccess.getPlayerAssociatedData(Main.client.field_1724).get(DeadlyShopMod.gen.createId("anim")).isActive();
    }

    @Test
    void aDeathEarnsCoinsTimesTheMultiplierKeptOnRespawn() {
        class_3222 old = Main.player();
        coiner().setCoinMultiplier(3);
        // With multiplier 3, one kill pays 1 × 3 = 3 coins, and the respawn puts a new player
        // object in place.
        assertTrue(Main.exec("kill").contains("died and respawned"));
        assertNotSame(old, Main.player());
        String data = Main.exec("data");
        // After the respawn the player has full health and survival mode, and both coins and
        // multiplier carry over.
        assertTrue(data.contains("health 20.0, survival") && data.contains("coins 3, multiplier 3"), data);
        CoinerClientPlayerEntityMixinInterface client = (CoinerClientPlayerEntityMixinInterface) Main.client.field_1724;
        assertEquals(3, client.getDeaths());
        // The client learns the coin count at once, but its visual count stays 0 until a tick
        // passes. After that tick the popup value and its timer are set.
        assertEquals(0, client.getVisualDeaths());
        Main.exec("tick");
        assertEquals(3, client.getCoinMultiplier());
        assertEquals(3, client.getVisualDeaths());
        assertEquals(3, ((IPlayerEntity) client).getCoiningValue());
        assertTrue(((IPlayerEntity) client).getVisualCoinTimer() > 0);
        // no totem: a real death, paying 1 x the multiplier
        assertTrue(Main.exec("damage 30 explosion").contains("died and respawned"));
        assertEquals(6, coins());
    }

    @Test
    void theHudShowsCoinsMultiplierPopupAndCredits() {
        coiner().setCoinMultiplier(2);
        coiner().setDeaths(123456);
        Main.exec("tick");
        String hud = Main.exec("hud");
        for (String s : new String[] {"hud: This is a sample mod", "hud: @sampledev on fiverr , SampleDev#0000 on discord",
                "texture deadlyshop:textures/showhud.png", "hud: 123k at", "texture deadlyshop:textures/showhud2.png", "hud: x2 at", "hud: A+123456 at"}) {
            assertTrue(hud.contains(s), s + " in " + hud);
        }
        coiner().setCoinMultiplier(1);
        coiner().setDeaths(99999);
        // Twelve more ticks clear the popup. At multiplier 1 the second texture is gone, and 99999
        // is still shown in full.
        Main.exec("tick 12");
        hud = Main.exec("hud");
        assertTrue(hud.contains("hud: 99999 at") && !hud.contains("showhud2") && !hud.contains("+"), hud);
        coiner().setDeaths(10000000);
        Main.exec("tick");
        // 10000000 is shown as the infinity sign. 9999999 becomes "9999k", because the compact
        // form keeps whole thousands.
        assertTrue(Main.exec("hud").contains("hud: \u221e  at"));
        assertEquals("9999k", DeadlyShopClient.getCompactAmount(9999999));
        assertEquals("100k", DeadlyShopClient.getCompactAmount(100000));
    }

    @Test
    void coinsAndSavedPlaceAreSavedOnRejoin() {
        coiner().setCoinMultiplier(4);
        coiner().setDeaths(42);
        Main.exec("tp 10 5 -7 the_nether");
        ((CoinerServerPlayerEntityMixinInterface) Main.player()).updateSavedPosAndWorld();
        String out = Main.exec("rejoin");
        assertTrue(out.contains("savedPos={x=10.0, y=5.0, z=-7.0}, savedWorld=\"minecraft:the_nether\", deathCount=42, deathMultiplier=4"), out);
        assertTrue(Main.exec("data").contains("coins 42, multiplier 4"));
        CoinerServerPlayerEntityMixinInterface saved = (CoinerServerPlayerEntityMixinInterface) Main.player();
        assertEquals("(10.00, 5.00, -7.00)", saved.getSavedPos().toString());
        assertEquals(class_1937.field_25180, saved.getSavedWorld());
        // a save without a multiplier reads as 1
        class_2487 nbt = new class_2487();
        nbt.method_10569("deathCount", 7);
        // The data holds deathCount but no multiplier, and reading it gives a multiplier of 1.
        Main.player().method_5749(nbt);
        assertTrue(coins() == 7 && coiner().getCoinMultiplier() == 1);
    }

    @Test
    void coinsNeverGoNegative() {
        coiner().setDeaths(10);
        // Asking to remove more coins than the player has fails and leaves the count untouched.
        // Removing the exact balance succeeds and leaves 0.
        assertFalse(coiner().removeDeaths(11));
        assertEquals(10, coins());
        assertTrue(coiner().removeDeaths(10));
        // A negative amount is stored as 0, and the client copy shows 0 as well.
        coiner().setDeaths(-5);
        assertEquals(0, coins());
        assertEquals(0, ((CoinerPlayerEntityMixinInterface) Main.client.field_1724).getDeaths());
    }

    @Test
    void theInfiniteTotemSavesThePlayerAndPaysByCause() {
        Main.exec("give deadlyshop:infinite_totem");
        String out = Main.exec("damage 30 explosion");
        // The totem leaves the player at 0.5 health, shows 20 particles on the client and starts
        // the animation.
        assertTrue(out.contains("explosion: not hurt, health 0.5") && out.contains("client: 20 particles"), out);
        assertTrue(animating());
        // The payout depends on the cause. Explosion pays 500, falling_anvil 250, magic and
        // generic 1 each, and wither less than 50.
        assertEquals(500, coins());
        assertEquals(250, pays("damage 30 falling_anvil"));
        assertEquals(1, pays("damage 30 magic"));
        assertEquals(1, pays("damage 30 generic"));
        assertTrue(pays("damage 30 wither") < 50);
        Main.exec("setblock 0 0 0 deadlyshop:hot_sauce");
        // The same magic damage pays 50 to 99 when hot sauce sits at 0 0 0.
        int hot = pays("damage 30 magic");
        assertTrue(hot >= 50 && hot < 100, "" + hot);
        Main.exec("setblock 0 0 0 minecraft:air");

        class_3218 world = Main.player().method_14220();
        class_1548 creeper = new class_1548(class_1299.field_6046, world);
        creeper.method_33574(Main.player().method_19538());
        world.method_8649(creeper);
        // A plain creeper's blast pays 1. A creeper tagged enormous_creeper pays 40000.
        assertEquals(1, pays("tick 30"));
        creeper = new class_1548(class_1299.field_6046, world);
        creeper.method_33574(Main.player().method_19538());
        creeper.method_5780("enormous_creeper");
        world.method_8649(creeper);
        assertEquals(40000, pays("tick 30"));
        class_1295 cloud = new class_1295(world, 0.5, 0, 0.5);
        cloud.method_5607(new DragonWitherEntity(DRAGON_WITHER_ENTITY, world));
        cloud.method_5610(new class_1293(class_1294.field_5921, 1, 1));
        world.method_8649(cloud);
        // A cloud whose owner is a DragonWitherEntity pays 3000. Once its owner is cleared, the
        // same cloud pays 1.
        assertEquals(3000, pays("tick 5"));
        cloud.method_5607(null);
        assertEquals(1, pays("tick 5"));
        // The cloud is removed so that it cannot add coins to the last check.
        cloud.method_5650(class_1297.class_5529.field_26999);

        coiner().setCoinMultiplier(2);
        // Multiplier 2 doubles the explosion payout from 500 to 1000.
        assertEquals(1000, pays("damage 30 explosion"));
    }

    @Test
    void theCactusCageHurtsAndPaysNearDeath() {
        Main.exec("hold deadlyshop:cactus_cage");
        assertTrue(Main.exec("use").contains("used item.deadlyshop.cactus_cage: success"));
        // Using the cage moves it from the hand into slot 39.
        assertTrue(Main.exec("data").contains("slot 39: 1 deadlyshop:cactus_cage"));
        assertTrue(Main.player().method_6047().method_7960());
        Main.exec("tick");
        Main.exec("give deadlyshop:infinite_totem");
        String out = Main.exec("damage 30 falling_anvil");
        // The worn cage's damage still ends at 0.5 health through the totem, but with no particles
        // and no animation.
        assertTrue(out.contains("health 0.5") && !out.contains("particles") && !animating(), out);
        Main.player().method_6033(20);
        int before = coins();
        out = Main.exec("tick 1000");
        // Over 1000 ticks the cage wears health down to exactly 1 and pays coins without
        // particles.
        assertTrue(Main.player().method_6032() == 1 && coins() > before && !out.contains("particles"), out);
        Main.player().method_5673(class_1304.field_6169, class_1799.field_8037);
        Main.exec("tick");
        before = coins();
        Main.player().method_6033(20);
        Main.exec("tick 300");
        // With the cage taken off, health stays at 20 and no coins are paid.
        assertTrue(Main.player().method_6032() == 20 && coins() == before);
        // a worn cage stays the only one: a second is not put on
        Main.player().method_5673(class_1304.field_6169, new class_1799(CACTUS_CAGE));
        Main.exec("hold deadlyshop:cactus_cage");
        Main.exec("use");
        assertSame(CACTUS_CAGE, Main.player().method_6047().method_7909());
    }
}
