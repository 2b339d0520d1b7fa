/*
 * Sets up the mod's game content and keeps each player's client in step with per-player counters.
 * A shared General instance, built from MOD_ID, supplies the item helper, the logger and the
 * identifiers used throughout. The nested ModContent holder creates and registers fluids, blocks,
 * items and an entity type in its static initializers. onInitialize triggers those initializers,
 * then registers six names on CMD and the entity's attributes. The static helpers send an int or
 * an empty payload to one server player under a fixed packet id, and addDeaths changes the stored
 * count through the mixin interface and then resends both counters.
 */
package com.landerex.deadlyshop;

import com.landerex.deadlyshop.item.AnvilAvalancheItem;
import com.landerex.deadlyshop.item.ArrowsStormItem;
import com.landerex.deadlyshop.item.CactusCageItem;
import com.landerex.deadlyshop.item.CommonColdItem;
import com.landerex.deadlyshop.item.DeathScytheItem;
import com.landerex.deadlyshop.item.DragonWitherItem;
import com.landerex.deadlyshop.item.ExplosionItem;
import com.landerex.deadlyshop.item.FiredItem;
import com.landerex.deadlyshop.item.GraveFlyItem;
import com.landerex.deadlyshop.item.HotSauceItem;
import com.landerex.deadlyshop.item.InfiniteTotemItem;
import com.landerex.deadlyshop.item.NineLivesItem;
import com.landerex.deadlyshop.item.OffBangItem;
import com.landerex.deadlyshop.item.SuperCreeperItem;
import com.landerex.deadlyshop.item.TeleportDeathItem;
import com.landerex.deadlyshop.item.WickedWitherItem;
import com.landerex.deadlyshop.sub.CoinerPlayerEntityMixinInterface;
import com.landerex.deadlyshop.sub.DeadlyItem;
import com.landerex.deadlyshop.sub.DeadlyShopTeleportItem;
import com.landerex.deadlyshop.sub.DragonWitherEntity;
import com.landerex.deadlyshop.sub.HotSauceFluid;
import com.landerex.deadlyshop.sub.PedestalBlock;
import com.landerex.gen.General;
import com.landerex.gen.ItemHelper;
import com.landerex.gen.declared.CMDItem;

import java.awt.Color;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2404;
import net.minecraft.class_2423;
import net.minecraft.class_2498;
import net.minecraft.class_2540;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3609;
import net.minecraft.class_3614;
import net.minecraft.class_4048;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.slf4j.Logger;

/**
 * Entry point run by Fabric. Registration happens through ModContent's static initializers, while
 * the packet helpers below can be called from anywhere on the server side.
 */
public class DeadlyShopMod
        implements ModInitializer
{
    public static final String MOD_ID = "deadlyshop";
    /**
     * Must be declared before itemer and LOGGER, because both are read from it during class
     * initialization in textual order.
     */
    public static final General gen = new General(MOD_ID);
    public static final ItemHelper itemer = gen.getItemHelper();

    /**
     * Holds registered content as static fields, so everything is created once, the first time the
     * class initializes. Field order matters: a block's fluid, an item's block and the spawn egg's
     * entity type must all exist before the field that uses them.
     */
    public static class ModContent
    {
        public static final CMDItem CMD = (CMDItem) CMDItem.newInstance(gen);
        /**
         * Still and flowing variants are registered under separate names. STILL_HOT_SAUCE must be
         * set before HOT_SAUCE_BLOCK reads it.
         */
        public static class_3609 STILL_HOT_SAUCE = (class_3609) gen.createFluid("hot_sauce", new HotSauceFluid.Still());
        public static class_3609 FLOWING_HOT_SAUCE = (class_3609) gen.createFluid("flowing_hot_sauce", new HotSauceFluid.Flowing());
        /**
         * Settings are copied from class_2246.field_22108. HOT_SAUCE_BLOCK copies its settings
         * from class_2246.field_10382 the same way.
         */
        public static final class_2248 PEDESTAL_BLOCK = gen.createBlock("pedestal",
                new PedestalBlock(FabricBlockSettings.copyOf(class_2246.field_22108)));
        // Portal look-alike that neither ticks nor teleports
        public static final class_2248 FAKE_PORTAL_BLOCK = gen.createBlock("fake_portal", new class_2423(
                class_4970.class_2251.method_9637(class_3614.field_15919).method_9634().method_9640().method_9632(-1.0F)
                        .method_9626(class_2498.field_11537).method_9631((state) -> 11))
        {
            // Both overrides have empty bodies, so none of the inherited behaviour for these two
            // callbacks runs.
            @Override
            public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {}
            @Override
            public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {}
        });
        public static final class_2248 HOT_SAUCE_BLOCK = gen.createBlock("hot_sauce",
                new class_2404(STILL_HOT_SAUCE, FabricBlockSettings.copyOf(class_2246.field_10382)));
        /**
         * PEDESTAL and FAKE_PORTAL go through gen.createItem with class_7706.field_40197. The
         * items that follow use itemer.createItem with no third argument.
         */
        public static final class_1792 PEDESTAL = gen.createItem("pedestal",
                new class_1747(PEDESTAL_BLOCK, itemer.getDefaultItemSettings()), class_7706.field_40197);
        public static final class_1792 FAKE_PORTAL = gen.createItem("fake_portal",
                new class_1747(FAKE_PORTAL_BLOCK, itemer.getDefaultItemSettings()), class_7706.field_40197);
        public static final class_1792 DEADLYSHOP_PORTAL = itemer.createItem("deadlyshop_portal", new DeadlyShopTeleportItem(itemer.getDefaultItemSettings(1)));
        /**
         * Each item gets getDefaultItemSettings(1) and its own int constructor argument, taken as
         * given here. The values are not monotonic: NINE_LIVES has 9, after COMMON_COLD's 100.
         */
        public static final class_1792 INFINITE_TOTEM = itemer.createItem("infinite_totem", new InfiniteTotemItem(itemer.getDefaultItemSettings(1), 3));
        public static final class_1792 CACTUS_CAGE = itemer.createItem("cactus_cage", new CactusCageItem(itemer.getDefaultItemSettings(1), 10));
        public static final class_1792 OFF_BANG = itemer.createItem("off_with_a_bang", new OffBangItem(itemer.getDefaultItemSettings(1), 50));
        public static final class_1792 COMMON_COLD = itemer.createItem("common_cold", new CommonColdItem(itemer.getDefaultItemSettings(1), 100));
        public static final class_1792 NINE_LIVES = itemer.createItem("nine_lives", new NineLivesItem(itemer.getDefaultItemSettings(1), 9));
        public static final class_1792 ARROWS_STORM = itemer.createItem("arrow_storm", new ArrowsStormItem(itemer.getDefaultItemSettings(1), 300));
        public static final class_1792 TELEPORT_DEATH = itemer.createItem("teleport_death", new TeleportDeathItem(itemer.getDefaultItemSettings(1), 700));
        /**
         * Unlike its neighbours, this is a plain DeadlyItem with no subclass, registered under the
         * name "multiplier".
         */
        public static final class_1792 X2 = itemer.createItem("multiplier", new DeadlyItem(itemer.getDefaultItemSettings(1), 1500));
        public static final class_1792 GRAVE_FLY = itemer.createItem("grave_fly", new GraveFlyItem(itemer.getDefaultItemSettings(1), 2000));
        public static final class_1792 ANVIL_AVALANCHE = itemer.createItem("anvil_avalanche", new AnvilAvalancheItem(itemer.getDefaultItemSettings(1), 5000));
        public static final class_1792 FIRED = itemer.createItem("youre_fired", new FiredItem(itemer.getDefaultItemSettings(1), 10000));
        public static final class_1792 HOT_SAUCE = itemer.createItem("hot_sauce", new HotSauceItem(itemer.getDefaultItemSettings(1), 25000));
        public static final class_1792 EXPLOSION = itemer.createItem("explosion", new ExplosionItem(itemer.getDefaultItemSettings(1), 50000));
        public static final class_1792 WICKED_WITHER = itemer.createItem("wicked_wither", new WickedWitherItem(itemer.getDefaultItemSettings(1), 100000));
        public static final class_1792 SUPER_CREEPER = itemer.createItem("super_charged_creeper", new SuperCreeperItem(itemer.getDefaultItemSettings(1), 200000));
        public static final class_1792 DEATH_SCYTHE = itemer.createItem("death_scythe", new DeathScytheItem(itemer.getDefaultItemSettings(1), 350000));
        public static final class_1792 DRAGON_WITHER = itemer.createItem("dragon_wither", new DragonWitherItem(itemer.getDefaultItemSettings(1), 600000));
        /**
         * Registered directly through class_2378.method_10230 with an id from gen.createId rather
         * than through a gen helper, and sized 3.0 by 4.0 via class_4048.method_18385.
         */
        public static final class_1299<DragonWitherEntity> DRAGON_WITHER_ENTITY =
                class_2378.method_10230(class_7923.field_41177,
                        gen.createId("dragon_wither"),
                        FabricEntityTypeBuilder.create(class_1311.field_17715, DragonWitherEntity::new)
                                .dimensions(class_4048.method_18385(3.0f, 4.0f)).build());

        /**
         * The colours are 0xD57E36 and Color.magenta.getRGB(), which includes full alpha and so
         * gives 0xFFFF00FF.
         */
        public static final class_1792 DRAGON_WITHER_SPAWN_EGG = itemer.createItem("dragon_wither_spawn_egg",
                new class_1826(DRAGON_WITHER_ENTITY, 0xD57E36, Color.magenta.getRGB(), itemer.getDefaultItemSettings()),
                class_7706.field_40205);
    }

    public static final Logger LOGGER = gen.getLogger();

    @Override
    public void onInitialize()
    {
        // Creating an instance forces ModContent's static initializers to run here. All content is
        // therefore registered before the tooltip style, the group icon and CMD names are set.
        new ModContent();
        gen.getTextHelper().setTooltipDefaultStyle(class_124.field_1080);
        itemer.setItemGroupIcon(ModContent.DEADLYSHOP_PORTAL);

        // Names map to ints 1 through 6. Each call pairs one name with the number given.
        ModContent.CMD.register("portal", 1);
        ModContent.CMD.register("portal_open", 2);
        ModContent.CMD.register("rock_big", 3);
        ModContent.CMD.register("rock_small", 4);
        ModContent.CMD.register("vortex", 5);
        ModContent.CMD.register("vortex_bottom", 6);

        FabricDefaultAttributeRegistry.register(ModContent.DRAGON_WITHER_ENTITY, DragonWitherEntity.createWitherAttributes());
    }

    /**
     * The payload is a single int, written big-endian by the buffer and sent only to this player.
     */
    public static void sendSignalPacket(class_3222 serverPlayerEntity, int signal)
    {
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(signal); // send signal to client
        ServerPlayNetworking.send(serverPlayerEntity, SIGNAL_PACKET_ID, buf);
    }
    public static void sendDeathsPacket(class_3222 serverPlayerEntity)
    {
        class_2540 buf = PacketByteBufs.create();
        // Throws ClassCastException if the player does not implement
        // CoinerPlayerEntityMixinInterface. The value sent as coins is the one getDeaths returns.
        int coins = ((CoinerPlayerEntityMixinInterface) serverPlayerEntity).getDeaths();
        LOGGER.info("Sending " + coins + " to " + serverPlayerEntity.method_5476().getString());
        buf.writeInt(coins); // send coins to client
        ServerPlayNetworking.send(serverPlayerEntity, DEATHS_PACKET_ID, buf);

        // A new buffer is created rather than writing the multiplier into the one already handed
        // to send, so each packet carries exactly one int.
        buf = PacketByteBufs.create();
        int multiplier = ((CoinerPlayerEntityMixinInterface) serverPlayerEntity).getCoinMultiplier();
        LOGGER.info("Setting multiplier " + multiplier + " for " + serverPlayerEntity.method_5476().getString());
        buf.writeInt(multiplier); // coin multiplier
        ServerPlayNetworking.send(serverPlayerEntity, MULTIPLIER_PACKET_ID, buf);
    }
    public static void sendDeathAnimPacket(class_3222 serverPlayerEntity)
    {
        // The payload is empty; the packet id alone carries the meaning.
        class_2540 buf = PacketByteBufs.create();
        ServerPlayNetworking.send(serverPlayerEntity, DEATH_ANIM_PACKET_ID, buf);
    }

    /**
     * amount is passed through unchecked. After the stored value changes, both the count and the
     * multiplier are resent, so the client sees the update at once.
     */
    public static void addDeaths(class_3222 serverPlayerEntity, int amount)
    {
        ((CoinerPlayerEntityMixinInterface)serverPlayerEntity).addDeaths(amount);
        sendDeathsPacket(serverPlayerEntity);
    }

    /**
     * Static finals set during outer-class initialization, which finishes before any static helper
     * above can be called.
     */
    public static final class_2960 DEATHS_PACKET_ID = gen.createId("deathcount_packet");
    public static final class_2960 MULTIPLIER_PACKET_ID = gen.createId("coinmultiplier_packet");
    public static final class_2960 DEATH_ANIM_PACKET_ID = gen.createId("deathanim_packet");
    public static final class_2960 LOOPED_DEATH_ANIM_PACKET_ID = gen.createId("mdeathanim_packet");
    public static final class_2960 SIGNAL_PACKET_ID = gen.createId("signal_packet");
}
