/*
 * Gives every player a death-based balance with a coin multiplier, a cactus-cage flag and a set of
 * countdown timers that play item effects. Item code arms an effect through the IPlayerEntity
 * setters. After that, downTimers (called from the server player tick) and downTimersAlsoOnClient
 * (called from tickMixin here) count each nonzero timer down by one per call and run its effect.
 * Outside NBT loading, the balance changes through setDeaths, removeDeaths and addDeaths, which
 * push the new value to the client when run on the server. The balance and multiplier are saved
 * and restored by the two NBT injections.
 */
package com.landerex.deadlyshop.mixin;

import com.landerex.deadlyshop.DeadlyShopMod;
import com.landerex.deadlyshop.item.ArrowsStormItem;
import com.landerex.deadlyshop.item.DeathScytheItem;
import com.landerex.deadlyshop.item.ExplosionItem;
import com.landerex.deadlyshop.item.FiredItem;
import com.landerex.deadlyshop.item.TeleportDeathItem;
import com.landerex.deadlyshop.sub.CoinerPlayerEntityMixinInterface;
import com.landerex.deadlyshop.sub.IPlayerEntity;
import com.landerex.gen.General;
import com.landerex.gen.ItemHelper;
import com.landerex.gen.PosHelper;

import java.util.ArrayList;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1723;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2530;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5712;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin extends class_1309 implements CoinerPlayerEntityMixinInterface, IPlayerEntity {

    @Shadow @Final public class_1723 field_7498;

    /**
     * Balance spent and earned by the shop; setDeaths clamps it at 0 and removeDeaths refuses to
     * go below 0.
     */
    private int deathCount = 0;
    /**
     * Scales every amount given to addDeaths; setCoinMultiplier and NBT loading both keep it at 1
     * or more.
     */
    public int coinMultiplier = 1;

    private static final String COIN_NBT = "deathCount";
    private static final String COIN_MULTIPLIER = "deathMultiplier";
    /**
     * Positions where onExplosionTimer placed blocks. They are drained at random by
     * explodeRandomTnt and set off together by explodeAllTnt; the list is cleared when a new
     * explosion effect starts at ExplosionItem.MAX_TIMER.
     */
    private final ArrayList<class_2338> readyToExplode = new ArrayList<>();
    /**
     * Tracks whether the player wears the CACTUS_CAGE hat; tickMixin resyncs it every tick before
     * applying its effect.
     */
    private boolean hasCactusCage = false;

    //items
    private int arrowStormTimer = 0;
    /**
     * Like arrowStormTimer, each of these counts the ticks left for one effect, and 0 means off;
     * witherTimer is counted in downTimersAlsoOnClient, the others in downTimers.
     */
    private int enderPearlStormTimer = 0;
    private int fireStormTimer = 0;
    private int explosionTimer = 0;
    private int witherTimer = 0;
    private int deathScytheTimer = 0;

    @Shadow public abstract void method_17356(class_3414 sound, class_3419 category, float volume, float pitch);
    @Shadow public abstract float method_6067();

    @Shadow public abstract boolean method_5643(class_1282 source, float amount);

    @Shadow protected abstract boolean method_6062();

    protected PlayerEntityMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * The three storm timers drop before their item's onTimer runs. The explosion timer drops
     * after its step, so onExplosionTimer sees the exact starting value and sees 1 on its final
     * call.
     */
    public void downTimers() {
        class_1657 playerEntity = (class_1657)(Object)this;
        if (this.arrowStormTimer > 0) {
            this.arrowStormTimer--;
            ArrowsStormItem.onTimer(playerEntity);
        }
        if (this.enderPearlStormTimer > 0) {
            this.enderPearlStormTimer--;
            TeleportDeathItem.onTimer(playerEntity);
        }
        if (this.fireStormTimer > 0) {
            this.fireStormTimer--;
            FiredItem.onTimer(playerEntity);
        }
        // Running the step before the decrement is what lets the MAX_TIMER and 1 checks in
        // onExplosionTimer match; reversing them would skip both the clear and the final
        // detonation.
        if (this.explosionTimer > 0) {
            onExplosionTimer();
            this.explosionTimer--;
        }
        if (this.deathScytheTimer > 0) {
            // A false result ends the scythe early: the shared DeathScytheItem state is reset and
            // the timer zeroed, so later ticks skip this branch.
            boolean success = DeathScytheItem.onTimer(playerEntity, this.deathScytheTimer);
            if (success) this.deathScytheTimer--;
            else {
                DeathScytheItem.inUse = false;
                DeathScytheItem.discard();
                this.deathScytheTimer = 0;
            }
        }
    }

    /**
     * Kept apart from downTimers because it is called from the tick injection on class_1657, which
     * runs for every player instance, while downTimers is only called from the class_3222 tick.
     */
    public void downTimersAlsoOnClient() {
        if (this.witherTimer > 0) {
            onWitherTimer();
            this.witherTimer--;
        }
    }

    /**
     * Draws four rings around the player via PosHelper.fromPolar: radius 1.3 every 10 degrees (36
     * points), 0.9 every 20 (18), 0.5 every 45 (8) and 1.6 every 3 (120). The outer ring uses a
     * different particle with a 0.1 vertical speed.
     */
    private void onWitherTimer() {
        class_243 pos = this.method_19538();
        float a;

        for (a = 0; a < 360; a+=10) {
            class_243 npos = pos.method_1019(PosHelper.fromPolar(0, a, 1.3));
            this.field_6002.method_8466(class_2398.field_11233, true, npos.method_10216(), npos.method_10214(), npos.method_10215(), 0, 0, 0);
        }
        for (a = 0; a < 360; a+=20) {
            class_243 npos = pos.method_1019(PosHelper.fromPolar(0, a, 0.9));
            this.field_6002.method_8466(class_2398.field_11233, true, npos.method_10216(), npos.method_10214(), npos.method_10215(), 0, 0, 0);
        }
        for (a = 0; a < 360; a+=45) {
            class_243 npos = pos.method_1019(PosHelper.fromPolar(0, a, 0.5));
            this.field_6002.method_8466(class_2398.field_11233, true, npos.method_10216(), npos.method_10214(), npos.method_10215(), 0, 0, 0);
        }
        for (a = 0; a < 360; a+=3) {
            class_243 npos = pos.method_1019(PosHelper.fromPolar(0, a, 1.6));
            this.field_6002.method_8466(class_2398.field_11251, true, npos.method_10216(), npos.method_10214(), npos.method_10215(), 0, 0.1, 0);
        }
        // Applied once per call, so a witherTimer set to N applies 1.0F through method_5643 N
        // times.
        this.method_5643(this.field_6002.method_48963().method_48832(), 1.0F);
    }

    /**
     * The phases are chosen by the current timer. At MAX_TIMER the list is cleared, and at 1
     * everything goes off. From 2 to 32 entries go off at random. Any other value gives a 1-in-20
     * chance per tick of placing new blocks.
     */
    private void onExplosionTimer() {
        if (this.explosionTimer == ExplosionItem.MAX_TIMER) readyToExplode.clear();
        else if (this.explosionTimer == 1) explodeAllTnt();
        else if (this.explosionTimer < 33) explodeRandomTnt();
        else if (General.chanceOneOn(20)) {
            int range = ExplosionItem.XZ_RANGE;
            // Scans x and z from -XZ_RANGE to XZ_RANGE and y from -2 to 7 around the block
            // position, giving each cell a 1-in-60 chance. With a range of 5 that is 11*11*10 =
            // 1210 cells, about 20 candidates per scan.
            for (int nx = -range; nx <= range; nx++) {
                for (int ny = -2; ny < 8; ny++) {
                    for (int nz = -range; nz <= range; nz++) {
                        if (General.chanceOneOn(60)) {
                            class_2338 npos = method_24515().method_10069(nx, ny, nz);
                            // Only empty cells are used. Cells with nx or nz equal to 0 are
                            // skipped, so the two axis lines through the player never get a block.
                            if (this.field_6002.method_22347(npos) && nx != 0 && nz != 0) {
                                this.field_6002.method_8501(npos, class_2246.field_10375.method_9564());
                                this.field_6002.method_33596(null, class_5712.field_28164, npos);
                                readyToExplode.add(new class_2338(npos.method_10263(), npos.method_10264(), npos.method_10260()));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each entry gets a 1-in-(initLen/2+1) chance, sized from the count at entry; with 10 entries
     * that is 1 in 6, about 1.7 per tick. Iterating over a toArray snapshot lets entries be
     * removed from the list inside the loop.
     */
    private void explodeRandomTnt() {
        int initLen = readyToExplode.size();
        for (Object thePos : readyToExplode.toArray()) {
            if (General.chanceOneOn(initLen / 2 + 1)) {
                class_2338 pos = (class_2338) thePos;
                class_2530.method_10738(this.field_6002, pos);
                this.field_6002.method_8501(pos, class_2246.field_10124.method_9564());
                // Removing the position keeps it from being picked again or being set off a second
                // time by explodeAllTnt.
                readyToExplode.remove(pos);
            }
        }
    }

    /**
     * Sets off every remaining position without emptying the list; the next explosion start clears
     * it. Then, only off the client, it grants 1000 through DeadlyShopMod.addDeaths.
     */
    private void explodeAllTnt() {
        for (class_2338 thePos : readyToExplode) {
            class_2530.method_10738(this.field_6002, thePos);
            this.field_6002.method_8501(thePos, class_2246.field_10124.method_9564());
        }
        if (!this.method_37908().method_8608()) {
            DeadlyShopMod.addDeaths((class_3222)(Object)this, 1000);
        }
    }

    @Override
    public boolean hasCactusCage() {
        return this.hasCactusCage;
    }
    @Override
    public void setScytheTimer(int scytheTimer) {
        this.deathScytheTimer = scytheTimer;
    }
    @Override
    public void setWitherTimer(int witherTimer) {
        this.witherTimer = witherTimer;
    }
    @Override
    public void setArrowStormTimer(int arrowStormTimer) {
        this.arrowStormTimer = arrowStormTimer;
    }
    @Override
    public void setFireStormTimer(int fireStormTimer) {
        this.fireStormTimer = fireStormTimer;
    }
    @Override
    public void setExplosionTimer(int explosionTimer) {
        this.explosionTimer = explosionTimer;
    }
    @Override
    public void setEnderPearlStormTimer(int enderPearlStormTimer) {
        this.enderPearlStormTimer = enderPearlStormTimer;
    }
    @Override
    public void setCactusCage(boolean value) {
        this.hasCactusCage = value;
    }

    /**
     * While deathScytheTimer is above 20, this forces isImmobile to return true and skips the
     * original. At 20 or below, the original logic decides. The log line is written on every
     * forced call.
     */
    @Inject(at = @At("HEAD"), method = "isImmobile", cancellable = true)
    private void isImmobileMixin(CallbackInfoReturnable<Boolean> info) {
        if (this.deathScytheTimer > 20) {
            DeadlyShopMod.LOGGER.info("ISIMMOBILE = TRUE");
            info.setReturnValue(true);
        }
    }

    /**
     * Runs at the head of tick for every player instance, on client and server alike.
     */
    @Inject(at = @At("HEAD"), method = "tick")
    private void tickMixin(CallbackInfo info) {
        // Standing in a HOT_SAUCE_BLOCK gives a 1-in-20 chance per tick of a 5.0F method_5643 hit.
        if (this.field_6002.method_8320(this.method_24515()).method_27852(DeadlyShopMod.ModContent.HOT_SAUCE_BLOCK) && General.chanceOneOn(20)) {
            this.method_5643(field_6002.method_48963().method_48831(), 5.0F);
        }
        class_1657 playerEntity = (class_1657)(Object)this;
        boolean onServer = !this.method_5770().method_8608();
        // The first two branches only resync the flag with the worn hat. The cage effect therefore
        // runs only on ticks where the flag was already true and the hat is still worn, and only
        // on the server.
        if (!this.hasCactusCage() && ItemHelper.isWearingHat(playerEntity, DeadlyShopMod.ModContent.CACTUS_CAGE)) {
            this.hasCactusCage = true;
        } else if (this.hasCactusCage() && !ItemHelper.isWearingHat(playerEntity, DeadlyShopMod.ModContent.CACTUS_CAGE)) {
            this.hasCactusCage = false;
        } else if (this.hasCactusCage() && onServer && General.chance(16)) {
            // If method_6032 plus method_6067 is at most 1.0, no hit is applied; the client gets a
            // death animation packet and the player earns 1 instead.
            if (!(this.method_6032() + this.method_6067() > 1.0F)) {
                DeadlyShopMod.sendDeathAnimPacket((class_3222) playerEntity);
                DeadlyShopMod.addDeaths((class_3222) playerEntity, 1);
            }
            else playerEntity.method_5643(this.field_6002.method_48963().method_48826(), 1.0F);
        }
        // Runs the wither timer here so that clients, which never call downTimers, also play its
        // particles.
        this.downTimersAlsoOnClient();
    }

    @Override
    public int getCoinMultiplier() {
        return coinMultiplier;
    }

    @Override
    public void setCoinMultiplier(int multiplier) {
        // Values of 0 or below are ignored and the old multiplier stays.
        if (multiplier > 0) this.coinMultiplier = multiplier;
    }

    @Override
    public int getDeaths() {
        return deathCount;
    }

    @Override
    public void setDeaths(int amount) {
        // Negative input clamps to 0, so setDeaths(-5) stores 0.
        this.deathCount = Math.max(amount, 0);
        if (!this.method_5770().method_8608())DeadlyShopMod.sendDeathsPacket((class_3222) (Object)this);
    }

    @Override
    public boolean removeDeaths(int amount) {
        // Only amounts from 1 up to the balance succeed. With 10 stored, removeDeaths(10) leaves 0
        // and returns true, while removeDeaths(11) changes nothing and returns false. The packet
        // is sent only on success.
        if (amount <= this.deathCount && amount > 0) {
            this.deathCount -= amount;
            if (!this.method_5770().method_8608())DeadlyShopMod.sendDeathsPacket((class_3222) (Object)this);
            return true;
        }
        return false;
    }

    @Override
    public void addDeaths(int amount) {
        // The multiplier is applied before the positive check, so 3 with multiplier 2 adds 6. A
        // non-positive product adds nothing, but the packet is still sent on the server.
        amount *= getCoinMultiplier();
        if (amount > 0) this.deathCount += amount;
        if (!this.method_5770().method_8608())DeadlyShopMod.sendDeathsPacket((class_3222) (Object)this);
    }

    @Inject(at = @At("HEAD"), method = "readCustomDataFromNbt")
    private void readCDFNmixin(class_2487 nbtCompound, CallbackInfo c) {
        this.deathCount = nbtCompound.method_10550(COIN_NBT);
        // a missing key reads as 0, which would stop all earnings
        this.coinMultiplier = Math.max(nbtCompound.method_10550(COIN_MULTIPLIER), 1);
    }

    @Inject(at = @At("HEAD"), method = "writeCustomDataToNbt")
    private void writeCDTNmixin(class_2487 nbtCompound, CallbackInfo c) {
        // Uses the same keys that readCDFNmixin reads back.
        nbtCompound.method_10569(COIN_NBT, getDeaths());
        nbtCompound.method_10569(COIN_MULTIPLIER, getCoinMultiplier());
    }
}
