/*
 * Adds client-side state to the local player: an animation layer registered when the player is
 * built, and a shown death count that follows getDeaths. Each tick that the shown count differs,
 * syncDeaths jumps it to the real value and stores the signed gain in coiningValue. A positive
 * gain restarts visualDeathsTimer at TIMER_MAX_VALUE, which then counts down one per tick to zero.
 * The getters expose this state, and partSyncDeaths is a stepwise alternative to syncDeaths.
 */
package com.landerex.deadlyshop.mixin;

import com.mojang.authlib.GameProfile;
import com.landerex.deadlyshop.sub.AnimClientPlayerEntityMixinInterface;
import com.landerex.deadlyshop.sub.CoinerClientPlayerEntityMixinInterface;
import com.landerex.deadlyshop.sub.IPlayerEntity;
import com.landerex.gen.General;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_299;
import net.minecraft.class_310;
import net.minecraft.class_3469;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_746.class)
public abstract class ClientPlayerEntityMixin extends class_1657
		implements CoinerClientPlayerEntityMixinInterface, AnimClientPlayerEntityMixinInterface, IPlayerEntity {

	public ClientPlayerEntityMixin(class_1937 world, class_2338 pos, float yaw, GameProfile gameProfile) {
		super(world, pos, yaw, gameProfile);
	}

	/**
	 * One layer per player, added at priority 1100 in init. getModAnimationContainer returns this
	 * same instance whatever argument it is given.
	 */
	@Unique
	private final ModifierLayer<IAnimation> modAnimationContainer = new ModifierLayer<>();

	/**
	 * Starts at 0, so the first tick on which getDeaths differs reports the whole count as the
	 * gain.
	 */
	private int visualDeaths;
	private int visualDeathsTimer = 0;
	private int coiningValue = 0;

	@Inject(method = "<init>", at = @At("RETURN"))
	private void init(class_310 client, class_638 world, class_634 networkHandler, class_3469 stats, class_299 recipeBook, boolean lastSneaking, boolean lastSprinting, CallbackInfo ci) {
		PlayerAnimationAccess.getPlayerAnimLayer((class_746) (Object) this).addAnimLayer(1100, modAnimationContainer);
	}

	@Inject(at = @At("HEAD"), method = "tick")
	private void tickMixin(CallbackInfo info) {
		// A drop in deaths also syncs, but the negative coiningValue leaves the timer untouched.
		if (this.getVisualDeaths() != getDeaths()) {
			this.coiningValue = this.syncDeaths(this.getDeaths());
			if (this.coiningValue > 0) {
				this.visualDeathsTimer = TIMER_MAX_VALUE;
			}
		}
		if (this.visualDeathsTimer > 0) {
			this.visualDeathsTimer -= 1;
		}
	}

	@Override
	public int getVisualCoinTimer() {
		return this.visualDeathsTimer;
	}

	@Override
	public int getCoiningValue() {
		return this.coiningValue;
	}

	@Override
	public int getVisualDeaths() {
		return this.visualDeaths;
	}

	@Override
	public int partSyncDeaths(int deaths) {
		// Moves half the remaining gap, at least 1. Going from 0 to 10 it steps 5, 2, 1, 1, 1,
		// passing 5, 7, 8, 9 and 10. With a gap of zero or less it still adds 1.
		int dif = deaths - this.visualDeaths;
		int n = dif / 2;
		if (n <= 0) {
			n = 1;
		}
		this.visualDeaths += n;
		return n;
	}

	@Override
	public int syncDeaths(int deaths) {
		// Returns the signed gap before jumping, e.g. 7 shown and 12 real gives 5.
		int dif = deaths - this.visualDeaths;
		this.visualDeaths = deaths;
		return dif;
	}
	
	@Override
	public ModifierLayer<IAnimation> getModAnimationContainer(General gen) {
		return this.modAnimationContainer;
	}
}
