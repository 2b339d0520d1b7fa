/*
 * Checks the shop through Main's commands: the portal item kept in slot 0, the portal stand, the
 * trip to the shop and back, pedestals that display and sell items, and prices paid in coins. The
 * helpers run ';'-separated command strings and set the coin count directly before a purchase.
 */
package com.landerex.deadlyshop;

import static org.junit.jupiter.api.Assertions.*;

import com.landerex.deadlyshop.sub.CoinerPlayerEntityMixinInterface;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ShopTest {
    @BeforeEach
    void start() {
        Main.newGame();
    }

    /**
     * Splits on ';', runs each command and joins their outputs.
     */
    static String x(String cmds) {
        StringBuilder s = new StringBuilder();
        for (String c : cmds.split(";")) s.append(Main.exec(c));
        return s.toString();
    }

    /**
     * Sets the coin count and returns the interface, so a test can read the count and the
     * multiplier later.
     */
    static CoinerPlayerEntityMixinInterface coins(int n) {
        CoinerPlayerEntityMixinInterface c = (CoinerPlayerEntityMixinInterface) Main.player();
        c.setDeaths(n);
        return c;
    }

    /** Creative player puts the item on a pedestal at (x, 0, 2), then plays in the shop in survival. */
    static void display(int x, String item) {
        // The creative step places the item on the pedestal. The player then switches to survival
        // with the isInShop tag and an empty hand, ready to buy.
        x("setblock " + x + " 0 2 deadlyshop:pedestal;gamemode creative;hold deadlyshop:" + item + ";useon " + x + " 0 2;gamemode survival;tag add isInShop;hold minecraft:air");
    }

    @Test
    void portalIsAlwaysAtHand() {
        assertTrue(x("tick;data").contains("slot 0: 1 deadlyshop:deadlyshop_portal"));
        assertTrue(x("drop;entities").contains("minecraft:item"));
        String s = x("tick;entities;data");
        // A dropped portal is gone from the world one tick later and is back in slot 0.
        assertFalse(s.contains("minecraft:item"));
        assertTrue(s.contains("slot 0: 1 deadlyshop:deadlyshop_portal"));
    }

    @Test
    void portalSpawnsStandUnderTheLookedAtSpot() {
        String s = x("tp 0 0 0 0 60;hold deadlyshop:deadlyshop_portal;use;entities;data;use");
        // Looking down at pitch 60 puts an invisible stand with model data 1 under the looked-at
        // spot. It starts a 30-tick cooldown, so a second use is refused.
        assertTrue(s.contains("armor_stand at (0.00, -2.68, 0.75) yaw 0.0 tags [cmd.shop_portal] head 1 deadlyshop:cmd {CustomModelData=1} invisible"), s);
        assertTrue(s.contains("cooldowns [30]") && s.contains("cooling down"), s);
        // After the cooldown, a use while looking up at pitch -60 adds no stand, and only the
        // first one remains.
        assertTrue(x("tick 30;tp 0 0 0 0 -60;use;entities").contains("1 entities near"));
    }

    @Test
    void travelToTheShopAndBack() {
        String s = x("tp 0 0 0 0 60;hold deadlyshop:deadlyshop_portal;use;tp 0 -2 1;tick 2;data");
        // Walking into the stand at 0 -2 1 sends the player within 2 ticks to the shop at
        // (30005.50, -29.90, 30006.50), in adventure mode, with night vision and the isInShop tag.
        assertTrue(s.contains("at (30005.50, -29.90, 30006.50) in minecraft:overworld"), s);
        assertTrue(s.contains("adventure") && s.contains("tags [isInShop]") && s.contains("night_vision"), s);
        s = x("tick 30;use;data;tick;data");
        assertTrue(s.contains("tags [isInShop, action.useShopItem]"), s);
        assertTrue(s.contains("at (0.00, -2.00, 1.00) in minecraft:overworld"), s);
        // Using the portal in the shop tags action.useShopItem. The next tick returns the player
        // to (0, -2, 1) in survival with no tags, and the cooldown has gone from 30 to 29.
        assertTrue(s.endsWith("tags []\nslot 0: 1 deadlyshop:deadlyshop_portal\neffects [], cooldowns [29]\n"), s);
        assertTrue(s.contains("survival"), s);
    }

    @Test
    void travelAcrossWorldsOrToSpawn() {
        x("tp 5 0 5 the_nether;tag add action.useShopItem;tick");
        assertTrue(x("data").contains("at (30005.50, -29.90, 30006.50) in minecraft:overworld"));
        // The return goes to the saved world and place, here the nether.
        assertTrue(x("tag add action.useShopItem;tick;data").contains("at (5.00, 0.00, 5.00) in minecraft:the_nether"));
        Main.newGame();
        // A player tagged in the shop without a saved place goes to (0.50, 0.00, 0.50) in the
        // overworld.
        assertTrue(x("tp 100 0 100;tag add isInShop;tag add action.useShopItem;tick;data").contains("at (0.50, 0.00, 0.50) in minecraft:overworld, "));
    }

    @Test
    void pedestalDisplaysTurnsAndGoes() {
        String s = x("setblock 2 0 2 deadlyshop:pedestal;gamemode creative;tp 2 1 4 170 0;hold deadlyshop:nine_lives;useon 2 0 2;entities;tick 10;entities");
        // The displayed item sits on an invisible stand at the block center, 0.4 up, at yaw 180,
        // and is named with its price.
        assertTrue(s.contains("armor_stand at (2.50, 0.40, 2.50) yaw 180.0 tags [onPedestalItem, stand] name 'Nine Lives 9A' head 1 deadlyshop:nine_lives invisible"), s);
        // Ten ticks later the yaw is 190, one degree per tick.
        assertTrue(s.contains("yaw 190.0"), s);
        // Removing the pedestal removes its stand on the next tick.
        assertTrue(x("setblock 2 0 2 minecraft:air;tick;entities").contains("0 entities near"));
    }

    @Test
    void buyWithExactPriceOrFallShort() {
        display(2, "nine_lives");
        coins(8);
        // At 8 coins the price of 9 is not met, so the click fails with two chat lines. At exactly
        // 9 the purchase leaves 0 coins and gives the item.
        assertEquals("used on deadlyshop:pedestal (2, 0, 2): fail\n[chat] Price: 9A\n[chat] Not enough coins!\n", x("useon 2 0 2"));
        coins(9);
        String s = x("useon 2 0 2;data");
        assertTrue(s.contains("coins 0") && s.contains("deadlyshop:nine_lives"), s);
    }

    @Test
    void multiplierPriceFollowsMultiplier() {
        display(2, "multiplier");
        x("useon 2 0 2");
        CoinerPlayerEntityMixinInterface c = coins(1500);
        x("useon 2 0 2");
        // With 1500 coins the buy leaves 0, the multiplier goes from 1 to 2 and the price becomes
        // 15000.
        assertEquals(2, c.getCoinMultiplier());
        assertEquals(0, c.getDeaths());
        assertTrue(x("entities").contains("name 'Multiplier 15000A'"));
        coins(15000);
        String s = x("useon 2 0 2;entities;data");
        // Paying 15000 takes the multiplier to 4 and the price to 1500000, shown compactly as
        // "1500k". The multiplier never appears as an item in the inventory.
        assertTrue(s.contains("name 'Multiplier 1500kA'") && s.contains("coins 0, multiplier 4"), s);
        assertFalse(s.contains("slot 0: 1 deadlyshop:multiplier"), s);
        coins(1499999);
        // One coin short of 1500000 fails and leaves both coins and multiplier unchanged.
        assertTrue(x("useon 2 0 2;data").contains("Price: 1500000A\n") && c.getDeaths() == 1499999 && c.getCoinMultiplier() == 4);
    }

    @Test
    void clicksThatBuyNothing() {
        display(2, "nine_lives");
        x("setblock 5 0 2 deadlyshop:pedestal");
        CoinerPlayerEntityMixinInterface c = coins(100);
        // An empty pedestal, spectator mode and a missing isInShop tag each pass without taking
        // coins or giving the item.
        assertEquals("used on deadlyshop:pedestal (5, 0, 2): pass\n", x("useon 5 0 2"));
        assertEquals("used on deadlyshop:pedestal (2, 0, 2): pass\n", x("gamemode spectator;useon 2 0 2").split("\n", 2)[1]);
        assertEquals("used on deadlyshop:pedestal (2, 0, 2): pass\n", x("gamemode survival;tag remove isInShop;useon 2 0 2").split("\n", 3)[2]);
        assertEquals(100, c.getDeaths());
        assertFalse(x("data").contains("nine_lives"));
    }

    @Test
    void deadlyItemsIdleInShopOrCreative() {
        x("hold deadlyshop:nine_lives;tag add isInShop;use;gamemode creative;tag remove isInShop;use");
        assertFalse(x("entities").contains("minecraft:cat"));
        x("hold deadlyshop:hot_sauce;useon 0 -1 0;gamemode survival;tag add isInShop;useon 0 -1 0");
        // Hot sauce used in creative or in the shop leaves the block at 0 -1 0 as
        // class_2246.field_10340.
        assertSame(class_2246.field_10340, Main.player().method_37908().method_8320(new class_2338(0, -1, 0)).method_26204());
        // Only in survival, outside the shop, does the item act.
        assertTrue(x("tag remove isInShop;hold deadlyshop:nine_lives;use;entities").contains("minecraft:cat"));
    }
}
