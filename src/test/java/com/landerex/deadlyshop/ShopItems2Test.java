/*
 * Checks the second group of shop items by running Main's commands and looking at the world's
 * blocks and entities, the player's data and the coin count. Hot sauce, the super charged creeper,
 * the death scythe ritual and its trip between worlds, and the dragon wither are each tested.
 * Several tests give an infinite totem so that lethal effects pay coins instead of killing.
 */
package com.landerex.deadlyshop;

import static com.landerex.deadlyshop.DeadlyShopMod.ModContent.*;
import static net.minecraft.client.main.Main.exec;
import static org.junit.jupiter.api.Assertions.*;

import com.landerex.deadlyshop.item.DeathScytheItem;
import com.landerex.deadlyshop.sub.CoinerPlayerEntityMixinInterface;
import com.landerex.deadlyshop.sub.DragonWitherEntity;
import java.util.List;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import virtuoel.pehkui.api.ScaleTypes;

class ShopItems2Test {
    @BeforeEach
    void start() {
        // inUse is static, so it outlives a game. Clearing it before each test keeps one test's
        // ritual from carrying into the next.
        DeathScytheItem.inUse = false;
        Main.newGame();
    }

    static int coins() {
        return ((CoinerPlayerEntityMixinInterface) Main.player()).getDeaths();
    }

    /**
     * Matches entities by the registry id string of their type, such as "minecraft:creeper".
     */
    static List<class_1297> world(String type) {
        return Main.player().method_37908().entities().stream()
                .filter(e -> class_7923.field_41177.method_10221(e.method_5864()).toString().equals(type)).toList();
    }

    @Test
    void hotSauceFloodsUnderThePlayerAndPaysWithTheTotem() {
        exec("hold deadlyshop:hot_sauce");
        assertTrue(exec("useon 0 -1 0").contains("success"));
        // Using the item on 0 -1 0 fills the whole 3×3 area at y -1 around x = z = 0 with the
        // sauce block.
        for (int x = -1; x <= 1; x++)
            for (int z = -1; z <= 1; z++)
                assertSame(HOT_SAUCE_BLOCK, Main.player().method_37908().method_8320(new class_2338(x, -1, z)).method_26204());
        assertSame(STILL_HOT_SAUCE, class_7923.field_41173.method_10223(new class_2960("deadlyshop:hot_sauce")));
        assertNotNull(FluidRenderHandlerRegistry.INSTANCE.get(FLOWING_HOT_SAUCE));
        exec("give deadlyshop:infinite_totem");
        exec("damage 18 generic");
        exec("tp 0.5 -1 0.5");
        // Damage 18 leaves the player low, so standing in the sauce ends in a totem save. The loop
        // stops at the first payout or after 400 ticks, and the payout must lie in the 50 to 99
        // range that DeathCoinsTest expects.
        for (int i = 0; i < 400 && coins() == 0; i++) exec("tick");
        assertTrue(coins() >= 50 && coins() <= 99, "paid " + coins());
    }

    @Test
    void superCreeperSpawnsChargedAndHugeAndPaysWithTheTotem() {
        exec("hold deadlyshop:super_charged_creeper");
        exec("give deadlyshop:infinite_totem");
        exec("useon 0 -1 0");
        class_1548 creeper = (class_1548) world("minecraft:creeper").get(0);
        // The spawned creeper is charged, tagged enormous_creeper and scaled by 10, and the egg is
        // used up.
        assertTrue(creeper.charged && creeper.method_5752().contains("enormous_creeper"));
        assertEquals(10f, ScaleTypes.BASE.getScaleData(creeper).getScale());
        assertTrue(Main.player().method_6047().method_7960());
        exec("tick 40");
        // Its blast within 40 ticks pays the same 40000 as in DeathCoinsTest and leaves 0.5
        // health.
        assertEquals(40000, coins());
        assertTrue(exec("data").contains("health 0.5"));
    }

    @Test
    void creeperInCreativeSpawnsNothing() {
        exec("gamemode creative");
        exec("hold deadlyshop:super_charged_creeper");
        exec("useon 0 -1 0");
        assertTrue(world("minecraft:creeper").isEmpty());
    }

    @Test
    void deathScytheTakesThePlayerToTheNetherAndHitsHard() {
        exec("hold deadlyshop:dragon_wither_spawn_egg");
        exec("useon 2 -1 0");
        exec("hold deadlyshop:death_scythe");
        // The first hit takes the dragon wither from its 300 health to 199.
        assertTrue(exec("attack").contains("health 199.0"));
        exec("attack");
        exec("attack");
        assertTrue(exec("use").contains("success"));
        // The ritual holds the player in place, and 120 ticks later the player is in the nether
        // with levitation and six air blocks down from the feet.
        assertTrue(exec("data").contains("immobile"));
        class_1937 overworld = Main.player().method_37908();
        exec("tick 120");
        String data = exec("data");
        assertTrue(data.contains("in minecraft:the_nether") && data.contains("levitation"), data);
        class_1937 nether = Main.player().method_37908();
        for (int dy = 0; dy < 6; dy++)
            assertTrue(nether.method_8320(Main.player().method_24515().method_10069(0, -dy, 0)).method_26215());
        // No class_1531 entity is left behind in the overworld.
        assertTrue(overworld.entities().stream().noneMatch(e -> e instanceof class_1531));
    }

    @Test
    void scytheRitualPhases() {
        exec("hold deadlyshop:death_scythe");
        exec("use");
        exec("tick");
        // After one tick the ritual has placed two armor stands, one showing model data 4.
        assertEquals(2, world("minecraft:armor_stand").size());
        assertTrue(exec("entities").contains("CustomModelData=4"));
        exec("tick 15");
        String e = exec("entities");
        // At 16 ticks the rock stands sit at offsets like (1.20, -0.10, 1.20), and rock3 shows
        // model data 3.
        assertTrue(e.contains("'rock1'") && e.contains("(1.20, -0.10, 1.20)") && e.contains("'rock3' head 1 deadlyshop:cmd {CustomModelData=3}"), e);
        exec("tick 15");
        e = exec("entities");
        // At 31 ticks the vortex stand appears with model data 5 and tag cmd_vortex, for 6
        // entities in all.
        assertTrue(e.contains("'vortex' head 1 deadlyshop:cmd {CustomModelData=5}") && e.contains("tags [cmd_vortex]") && e.contains("6 entities"), e);
        exec("tick 68");
        // The player is still held at tick 99 and free at tick 100.
        assertTrue(exec("data").contains("immobile"));
        exec("tick");
        assertFalse(exec("data").contains("immobile"));
        assertTrue(exec("entities").contains("(0.50, -0.02, 0.50)"));
        exec("tp 20 0 20");
        exec("tick");
        // Moving 20 blocks away clears the stands on the next tick.
        assertTrue(world("minecraft:armor_stand").isEmpty());
    }

    @Test
    void scytheFromTheNetherBackToTheSurfaceAndNotInTheAir() {
        exec("setblock 3 4 3 minecraft:stone");
        exec("tp 3.5 5 3.5 the_nether");
        exec("hold deadlyshop:death_scythe");
        // Standing on the stone at y 4 in the nether, use fails and starts nothing.
        assertTrue(exec("use").contains("fail"));
        exec("tick");
        assertTrue(world("minecraft:armor_stand").isEmpty());
        assertFalse(exec("data").contains("immobile"));
        exec("tp 3.5 0 3.5");
        exec("use");
        exec("tick 120");
        // From y 0 the ritual succeeds, and 120 ticks later the player lands at (3.50, 5.50, 3.50)
        // in the overworld.
        assertTrue(exec("data").contains("at (3.50, 5.50, 3.50) in minecraft:overworld"));
    }

    @Test
    void dragonWitherSpawnsAheadAndItsBreathPaysWithTheTotem() {
        assertTrue(EntityRendererRegistry.RENDERERS.containsKey(DRAGON_WITHER_ENTITY));
        exec("hold deadlyshop:dragon_wither");
        exec("give deadlyshop:infinite_totem");
        exec("use");
        DragonWitherEntity wither = (DragonWitherEntity) world("deadlyshop:dragon_wither").get(0);
        // The item spawns the wither at z 13.5, with 300 health, and starts a 400-tick cooldown.
        assertEquals(13.5, wither.method_23321(), 0.01);
        assertEquals(300f, wither.method_6032());
        assertTrue(exec("data").contains("cooldowns [400]"));
        assertTrue(exec("use").contains("cooling down"));
        exec("damage 19 generic");
        // Damage 19 leaves the player weak enough for the breath to trigger the totem. 45 ticks
        // cover the 40-call breath delay once, which gives the owned-cloud payout of 3000.
        exec("tick 45");
        assertEquals(3000, coins());
        exec("hold deadlyshop:dragon_wither_spawn_egg");
        exec("useon 5 -1 0");
        // The spawn egg puts the wither at the center of the block above the one clicked.
        assertTrue(exec("entities").contains("deadlyshop:dragon_wither at (5.50, 0.00, 0.50)"));
    }
}
