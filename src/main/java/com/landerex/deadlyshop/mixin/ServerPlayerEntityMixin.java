/*
 * Extends the server player with shop travel, a saved return location and carry-over of the
 * balance across respawn. Each tick, it runs the IPlayerEntity timers, restores the
 * DEADLYSHOP_PORTAL item if it is missing, sends the balance once, and reacts to two command tags.
 * The "action.useShopItem" tag toggles between going to SHOP_POS, after saving the current
 * position and dimension, and returning to that saved place. The toggle also switches game mode
 * and a status effect. savedPos and savedWorld fall back to spawn when nothing is saved, are
 * copied in copyFrom, and are stored in NBT.
 */
package com.landerex.deadlyshop.mixin;

import com.mojang.authlib.GameProfile;
import com.landerex.deadlyshop.DeadlyShopMod;
import com.landerex.deadlyshop.sub.CoinerPlayerEntityMixinInterface;
import com.landerex.deadlyshop.sub.CoinerServerPlayerEntityMixinInterface;
import com.landerex.deadlyshop.sub.IPlayerEntity;
import com.landerex.gen.ItemHelper;
import com.landerex.gen.PosHelper;

import java.util.Objects;
import java.util.Optional;

import net.fabricmc.fabric.api.dimension.v1.FabricDimensions;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_3244;
import net.minecraft.class_5321;
import net.minecraft.class_5454;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin extends class_1657 implements CoinerServerPlayerEntityMixinInterface {
    @Shadow public class_3244 field_13987;
    @Shadow @Final public MinecraftServer field_13995;
    @Shadow @Nullable private class_2338 field_23192;
    @Shadow @Final public class_3225 field_13974;
    /**
     * False on each new instance, so the first tick after joining or respawning sends the balance
     * packet exactly once.
     */
    public boolean isDeathcountLoaded = false;
    /**
     * Null means no location has been saved; getSavedPos and getSavedWorld then fall back to
     * spawn.
     */
    private class_5321<class_1937> savedWorld;
    private class_243 savedPos;
    public final String SAVEDPOS_NBT = "savedPos";
    public final String SAVEDWORLD_NBT = "savedWorld";
    /**
     * Fixed destination used by teleportToShop.
     */
    private static final class_243 SHOP_POS = new class_243(30005.5, -29.9, 30006.5);

    @Shadow protected abstract void method_29779();
    @Shadow @Nullable protected abstract class_5454 method_30329(class_3218 world);
    @Shadow public abstract class_3218 method_14220();
    @Shadow public abstract class_5321<class_1937> method_26281();
    @Shadow @Nullable public abstract class_2338 method_26280();
    @Shadow public abstract void method_5859(double x, double y, double z);

    @Shadow public abstract void method_32748(@Nullable class_2487 rootTag);

    @Shadow public abstract boolean method_5643(class_1282 source, float amount);

    protected ServerPlayerEntityMixin(class_1937 world, class_2338 pos, float yaw, GameProfile gameProfile) {
        super(world, pos, yaw, gameProfile);
    }

    /**
     * Runs whatever the alive flag is, so balance, multiplier and saved location all survive into
     * the new instance. setDeaths also pushes the balance to the client.
     */
    @Inject(at=@At("HEAD"), method = "copyFrom")
    private void copyFromMixin(class_3222 oldPlayer, boolean alive, CallbackInfo c) {
        CoinerPlayerEntityMixinInterface coinNew = (CoinerPlayerEntityMixinInterface) this;
        CoinerPlayerEntityMixinInterface coinOld = (CoinerPlayerEntityMixinInterface) oldPlayer;
        coinNew.setDeaths(coinOld.getDeaths());
        coinNew.setCoinMultiplier(coinOld.getCoinMultiplier());
        this.savedPos = ((ServerPlayerEntityMixin) (Object) oldPlayer).savedPos;
        this.savedWorld = ((ServerPlayerEntityMixin) (Object) oldPlayer).savedWorld;
    }

    /**
     * Every death earns 1 through DeadlyShopMod.addDeaths.
     */
    @Inject(at=@At("HEAD"), method="onDeath")
    private void onDeathMixin(class_1282 source, CallbackInfo info) {
        class_3222 serverPlayerEntity = (class_3222) (Object) this;
        DeadlyShopMod.addDeaths(serverPlayerEntity, 1);
    }

    @Inject(at=@At("HEAD"),method = "tick")
    private void tickMixin(CallbackInfo info) {
        IPlayerEntity interfacedPlayer = (IPlayerEntity) this;
        interfacedPlayer.downTimers();
        // Checked every tick, so the portal item comes back on the next tick after it leaves the
        // inventory.
        if (!ItemHelper.hasItem(this, DeadlyShopMod.ModContent.DEADLYSHOP_PORTAL)) {
            this.method_7270(new class_1799(
                    DeadlyShopMod.ModContent.DEADLYSHOP_PORTAL
            ));
        }
        if (!isDeathcountLoaded) loadDeathCount();
        // The "isInShop" tag records which side of the toggle the player is on. The action tag is
        // removed at the end, so each added tag flips the state only once.
        if (this.method_5752().contains("action.useShopItem")) {
            if (this.method_5752().contains("isInShop")) {
                teleporttoSavedLocation();
                this.method_5738("isInShop");
                this.field_13974.method_30118(class_1934.field_9215);
                this.method_6016(class_1294.field_5925);
            } else {
                // Saving must come before teleportToShop; otherwise the saved place would be the
                // shop itself.
                updateSavedPosAndWorld();
                teleportToShop();
                this.method_5780("isInShop");
                this.field_13974.method_30118(class_1934.field_9216);
                // Added with a duration of 10000000 and removed again by method_6016 on the way
                // back.
                this.method_6092(new class_1293(class_1294.field_5925, 10000000, 1, false, false));
            }
            this.method_5738("action.useShopItem");
        }
        // The removal call's boolean result is the test, so the action fires once per added tag,
        // at strength 4.0F at the player's position.
        if (this.method_5738("action.offbang")) {
            this.field_6002.method_8437(this, this.method_23317(), this.method_23318(), this.method_23321(), 4.0F, class_1937.class_7867.field_40891);
        }
    }

    /**
     * When savedWorld is null, this returns the player's method_26280 spawn point. If that is also
     * null, it returns the method_43126 position of the method_30002 world.
     */
    public class_243 getSavedPos() {
        class_2338 spawnPos = this.method_14220().method_8503().method_30002().method_43126();
        class_2338 spawnPointPos = this.method_26280();
        return this.savedWorld != null ? this.savedPos : PosHelper.asVec3d(spawnPointPos != null ? spawnPointPos : spawnPos);
    }

    public class_5321<class_1937> getSavedWorld() {
        // Falls back to the dimension key from method_26281 when nothing is saved.
        return this.savedWorld != null ? this.savedWorld : this.method_26281();
    }

    /**
     * Only the first call sends the packet; later calls just keep the flag set.
     */
    public void loadDeathCount() {
        if (!this.isDeathcountLoaded) DeadlyShopMod.sendDeathsPacket((class_3222) (Object) this);
        this.isDeathcountLoaded = true;
    }

    public void updateSavedPosAndWorld() {
        this.savedPos = this.method_19538();
        this.savedWorld = this.method_14220().method_27983();
    }

    /**
     * If the saved key matches no server world, the player stays put and a log line is written. A
     * different dimension goes through FabricDimensions.teleport, while the same dimension just
     * moves the position with method_5859.
     */
    public void teleporttoSavedLocation() {
        DeadlyShopMod.LOGGER.info("teleportToSavedLocation");
        class_3218 savedWorld = Objects.requireNonNull(this.field_6002.method_8503()).method_3847(this.getSavedWorld());
        if (savedWorld != null) {
            if (!this.getSavedWorld().equals(this.method_5770().method_27983())) {
                FabricDimensions.teleport(this, savedWorld, new class_5454(getSavedPos(), class_243.field_1353, this.method_36454(), this.method_36455()));
            } else {
                class_243 savedPos = this.getSavedPos();
                this.method_5859(savedPos.method_10216(), savedPos.method_10214(), savedPos.method_10215());
            }
        } else DeadlyShopMod.LOGGER.info("savedWorld is null");
    }

    /**
     * Outside field_25179, the player is sent into the method_30002 world at SHOP_POS and the
     * returned entity is placed at SHOP_POS again. requireNonNull throws if the teleport returns
     * null. Inside field_25179 only the position is set.
     */
    public void teleportToShop() {
        if (!class_1937.field_25179.equals(this.method_5770().method_27983())) {
            Objects.requireNonNull(FabricDimensions.teleport(this, this.method_14220().method_8503().method_30002(), new class_5454(SHOP_POS, class_243.field_1353, this.method_36454(), this.method_36455()))).method_33574(SHOP_POS);
        } else {
            this.method_5859(SHOP_POS.method_10216(), SHOP_POS.method_10214(), SHOP_POS.method_10215());
        }
    }

    @Inject(at=@At("HEAD"), method="readCustomDataFromNbt")
    private void readCDFNmixin(class_2487 nbtCompound, CallbackInfo c) {
        class_2487 savedPos = nbtCompound.method_10562(this.SAVEDPOS_NBT);
        this.savedPos = new class_243(savedPos.method_10574("x"), savedPos.method_10574("y"), savedPos.method_10574("z"));
        // Only a successful parse replaces savedWorld; if it fails, the current value is kept.
        Optional<class_5321<class_1937>> optionalWorldRegistryKey = class_1937.field_25178.parse(
                class_2509.field_11560, nbtCompound.method_10580(this.SAVEDWORLD_NBT)
        ).get().left();
        optionalWorldRegistryKey.ifPresent(worldRegistryKey -> this.savedWorld = worldRegistryKey);
    }

    /**
     * Writes through getSavedPos and getSavedWorld, so when nothing is saved the spawn fallback is
     * written. After the next load, that fallback then counts as a saved location.
     */
    @Inject(at=@At("HEAD"), method="writeCustomDataToNbt")
    private void writeCDTNmixin(class_2487 nbtCompound, CallbackInfo c) {
        class_2487 savedPos = new class_2487();
        savedPos.method_10549("x", getSavedPos().field_1352); // Vec3d has x, y, z fields
        savedPos.method_10549("y", this.getSavedPos().field_1351);
        savedPos.method_10549("z", this.getSavedPos().field_1350);
        nbtCompound.method_10566(this.SAVEDPOS_NBT, savedPos);

        Optional<class_2520> optionalNbtElement = class_1937.field_25178.encodeStart(
                class_2509.field_11560, getSavedWorld()
        ).get().left();
        optionalNbtElement.ifPresent(nbtElement -> nbtCompound.method_10566(
                this.SAVEDWORLD_NBT, nbtElement
        ));
    }

    /**
     * Answers with method_14220's world.
     */
    @Override
    @Shadow
    public class_1937 method_37908() {
        return this.method_14220();
    }
}
