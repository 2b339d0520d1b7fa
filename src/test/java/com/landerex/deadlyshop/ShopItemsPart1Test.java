/*
 * Checks each item of the first shop group through Main's commands, counting blocks in boxes,
 * entities by class, cooldown ticks and coins. The random source is seeded before each test so
 * that random placements and payouts repeat from run to run. Several items act on a timer, and
 * their tests tick past its end to show that payouts stop once it reaches 0.
 */
package com.landerex.deadlyshop;

import static com.landerex.deadlyshop.DeadlyShopMod.ModContent.*;
import static org.junit.jupiter.api.Assertions.*;

import com.landerex.deadlyshop.sub.CoinerPlayerEntityMixinInterface;
import com.landerex.deadlyshop.sub.IPlayerEntity;
import com.landerex.gen.General;
import java.util.List;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ShopItemsPart1Test {
    @BeforeEach
    void start() {
        Main.newGame();
        // Seed 6 keeps the anvil count, the arrow payout and the TNT layout the same on every run.
        General.getRandom().setSeed(6);
    }

    /**
     * Runs the commands in order and joins their outputs.
     */
    static String x(String... commands) {
        StringBuilder out = new StringBuilder();
        for (String c : commands) out.append(Main.exec(c));
        return out.toString();
    }

    static class_3222 p() { return Main.player(); }

    static int coins() { return ((CoinerPlayerEntityMixinInterface) p()).getDeaths(); }

    /**
     * Reads the cooldown map directly. It returns null when the item has none.
     */
    static Integer cooldown(class_1792 item) { return p().method_7357().cooldowns.get(item); }

    static <T> List<T> ents(Class<T> type) {
        return p().method_37908().entities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /**
     * Counts matching blocks in the box with both corners included.
     */
    static int blocks(class_2248 block, int x0, int y0, int z0, int x1, int y1, int z1) {
        int n = 0;
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++)
            if (p().method_37908().method_8320(new class_2338(x, y, z)).method_26204() == block) n++;
        return n;
    }

    @Test
    void offWithABang() {
        x("hold deadlyshop:off_with_a_bang", "give deadlyshop:infinite_totem", "use");
        assertTrue(p().method_5752().contains("action.offbang"));
        // The action.offbang tag lasts only one tick, and the cooldown is 40.
        assertEquals(40, cooldown(OFF_BANG));
        x("tick");
        assertFalse(p().method_5752().contains("action.offbang"));
        // With the totem the bang pays the explosion rate of 500 and leaves 0.5 health.
        assertEquals(500, coins());
        assertEquals(0.5f, p().method_6032());
        Main.newGame();
        class_3222 before = p();
        x("hold deadlyshop:off_with_a_bang", "use", "tick");
        assertNotSame(before, p(), "without the totem the bang kills");
        // Without the totem the player dies and is replaced, and the death pays 1.
        assertEquals(1, coins());
    }

    @Test
    void commonCold() {
        x("tp 10 5 10", "hold deadlyshop:common_cold", "use");
        // The 5×2×5 box around the feet holds all 50 blocks, and the wider 11×7×11 box holds no
        // more, so the block fills that box and nothing else.
        assertEquals(50, blocks(class_2246.field_27879, 8, 4, 8, 12, 5, 12));
        assertEquals(50, blocks(class_2246.field_27879, 5, 2, 5, 15, 8, 15));
        assertEquals(60, cooldown(COMMON_COLD));
    }

    @Test
    void nineLives() {
        x("tp 3 2 -4", "give deadlyshop:nine_lives 3");
        // Slot 1 is where the given stack lands, since slot 0 holds the portal.
        p().method_31548().field_7545 = 1;
        x("use");
        List<class_1451> cats = ents(class_1451.class);
        assertEquals(1, cats.size());
        assertSame(p(), cats.get(0).owner);
        assertSame(class_7923.field_41163.method_29107(class_7375.field_38714), cats.get(0).variant);
        assertEquals("(3.00, 2.00, -4.00)", cats.get(0).method_19538().toString());
        // One cat appears, owned by the player, of the given variant and at the player's position,
        // and one of the 3 items is used up.
        assertEquals(2, p().method_6047().method_7947());
    }

    @Test
    void graveFly() {
        x("hold deadlyshop:grave_fly", "use");
        // The use sets the velocity to exactly (0, 10, 0) and starts a 20-tick cooldown.
        assertEquals("(0.00, 10.00, 0.00)", p().method_18798().toString());
        assertEquals(20, cooldown(GRAVE_FLY));
    }

    @Test
    void anvilAvalanche() {
        x("hold deadlyshop:anvil_avalanche", "use");
        // The anvils are counted in a 27×27 layer at y 15 to 19 plus a column at (0, 20..29).
        // Matching that count to a much larger box shows none land anywhere else.
        int placed = blocks(class_2246.field_10535, -13, 15, -13, 13, 19, 13) + blocks(class_2246.field_10535, 0, 20, 0, 0, 29, 0);
        assertTrue(placed > 20, "anvils " + placed);
        assertEquals(placed, blocks(class_2246.field_10535, -20, -5, -20, 20, 40, 20));
        assertEquals(60, cooldown(ANVIL_AVALANCHE));
    }

    @Test
    void arrowStorm() {
        x("hold deadlyshop:arrow_storm", "use", "tick 130");
        int paid = coins();
        // Over 130 ticks the storm pays 130 to 260 coins. Every arrow carries the dieOnStep tag
        // and stays at y 18 or above.
        assertTrue(paid >= 130 && paid <= 260, "coins " + paid);
        List<class_1667> arrows = ents(class_1667.class);
        assertTrue(arrows.size() > 17, "more than the first column: " + arrows.size());
        assertTrue(arrows.stream().allMatch(a -> a.method_5752().contains("dieOnStep") && a.method_23318() >= 18));
        x("tick 10");
        // Ten more ticks pay nothing, so the timer has ended.
        assertEquals(paid, coins(), "the timer stops at 0");
    }

    @Test
    void teleportDeath() {
        x("tp 0 3 0", "hold deadlyshop:teleport_death", "use");
        List<class_1684> pearls = ents(class_1684.class);
        // 72 pearls start at y 18, which is 15 above the player. A positive dot product of
        // horizontal velocity and position shows each is thrown away from the player's column at x
        // = z = 0.
        assertEquals(72, pearls.size());
        for (class_1684 e : pearls) {
            class_243 at = e.method_19538(), v = e.method_18798();
            assertEquals(18, at.field_1351, 1e-9);
            assertTrue(v.field_1352 * at.field_1352 + v.field_1350 * at.field_1350 > 0, "thrown outwards");
        }
        x("tick 100");
        // After 100 ticks 100 coins have been paid, more pearls have rained down, and the payout
        // then stops.
        assertEquals(100, coins());
        assertTrue(ents(class_1684.class).size() > 72, "pearls rained");
        x("tick 20");
        assertEquals(100, coins(), "the timer stops at 0");
    }

    @Test
    void youreFired() {
        x("hold deadlyshop:youre_fired", "use", "tick 100");
        assertTrue(coins() >= 100 && coins() <= 200, "coins " + coins());
        List<class_1674> fireballs = ents(class_1674.class);
        assertFalse(fireballs.isEmpty());
        // Every fireball is at y 20 or above and falls at exactly -4.
        assertTrue(fireballs.stream().allMatch(f -> f.method_23318() >= 20 && f.method_18798().field_1351 == -4));
    }

    @Test
    void explosion() {
        x("hold deadlyshop:explosion", "use", "tick 60");
        // For the first 99 ticks nothing explodes. By then some TNT blocks and some primed TNT are
        // present, and no coins have been paid yet.
        assertTrue(ents(class_1541.class).isEmpty(), "nothing primed before the last 33 ticks");
        x("tick 39");
        int tnt = blocks(class_2246.field_10375, -12, -2, -12, 12, 7, 12), primed = ents(class_1541.class).size();
        assertTrue(tnt > 0 && primed > 0, tnt + " blocks, " + primed + " primed");
        assertEquals(0, coins());
        x("tick");
        assertEquals(0, blocks(class_2246.field_10375, -12, -2, -12, 12, 7, 12));
        // On tick 100 every remaining TNT block is primed, so the primed count becomes blocks plus
        // already primed. It pays 1000 once and nothing more.
        assertEquals(tnt + primed, ents(class_1541.class).size());
        assertEquals(1000, coins());
        x("tick 10");
        assertEquals(1000, coins());
    }

    @Test
    void wickedWither() {
        x("hold deadlyshop:wicked_wither", "give deadlyshop:infinite_totem", "use", "tick 5");
        // Five ticks take health to 15, and by tick 140 the totem holds it at 0.5 while paying.
        assertEquals(15f, p().method_6032());
        x("tick 135");
        assertEquals(0.5f, p().method_6032());
        assertTrue(coins() > 0, "the totem pays for each lethal tick");
        p().method_6033(20);
        x("tick 5");
        // After the timer ends, healing to 20 holds through five more ticks.
        assertEquals(20f, p().method_6032(), "the timer stops at 0");
    }

    @Test
    void tooltips() {
        x("hold deadlyshop:common_cold");
        assertEquals("tooltip: Powder snow all around your feet\ntooltip: Stay warm if you can\n", x("tooltip"));
        x("hold deadlyshop:nine_lives");
        assertEquals("tooltip: A black cat of your own\n", x("tooltip"));
        x("hold deadlyshop:grave_fly");
        // An item with no tooltip lines prints nothing.
        assertEquals("", x("tooltip"));
    }

    @Test
    void cooldownIsPerItem() {
        x("hold deadlyshop:grave_fly", "use");
        p().method_18800(0, 0, 0);
        assertTrue(x("use").contains("cooling down"));
        // A blocked use does not change the velocity, and another item's cooldown runs separately.
        assertEquals(0, p().method_18798().field_1351);
        assertTrue(x("hold deadlyshop:common_cold", "use").contains("success"));
        // The 20-tick cooldown still blocks use at tick 19 and allows it at tick 20.
        assertTrue(x("hold deadlyshop:grave_fly", "tick 19", "use").contains("cooling down"));
        assertTrue(x("tick", "use").contains("success"));
    }

    @Test
    void explosionPaysOnlyOnTheServer() {
        IPlayerEntity client = (IPlayerEntity) Main.client.field_1724;
        client.setExplosionTimer(1);
        // Running the timers on the client player with the explosion due does not throw and pays
        // nothing.
        assertDoesNotThrow(client::downTimers);
        assertEquals(0, ((CoinerPlayerEntityMixinInterface) client).getDeaths());
    }

    @Test
    void nothingInCreativeOrInTheShop() {
        x("hold deadlyshop:grave_fly", "gamemode creative");
        assertTrue(x("use").contains("pass"));
        x("gamemode survival", "tag add isInShop");
        assertTrue(x("use").contains("pass"));
        // In creative or with the isInShop tag the item passes, so there is no velocity and no
        // cooldown.
        assertEquals(0, p().method_18798().field_1351);
        assertNull(cooldown(GRAVE_FLY));
    }
}
