/*
 * Hooks the start of damage, at mixin priority 1500, to keep a player holding INFINITE_TOTEM
 * alive. If the raw amount would bring health to zero or below and ItemHelper.hasItem finds the
 * totem, the call returns false and health is set to 0.5. For a server player it also sends a
 * death-animation packet, unless hasCactusCage is true, and adds a number of deaths chosen from
 * the damage source. The @Shadow members mirror fields and methods of the target class.
 */
package com.landerex.deadlyshop.mixin;

import com.landerex.deadlyshop.DeadlyShopMod;
import com.landerex.deadlyshop.item.SuperCreeperItem;
import com.landerex.deadlyshop.sub.DragonWitherEntity;
import com.landerex.deadlyshop.sub.IPlayerEntity;
import com.landerex.gen.General;
import com.landerex.gen.ItemHelper;

import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1295;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_8080;
import net.minecraft.class_8111;
import net.minecraft.class_8149;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_1309.class, priority = 1500)
public abstract class LivingEntityMixin extends class_1297 implements class_8149 {

	protected LivingEntityMixin(class_1299<?> type, class_1937 world) {
		super(type, world);
	}
	@Shadow
	protected int field_6278;
	@Shadow
	@Final
	public class_8080 field_42108;

	@Shadow
	private long field_6226;

	@Shadow
	protected float field_6253;

	@Shadow
	@Nullable
	private class_1282 field_6276;

	@Shadow
	protected int field_6238;

	@Shadow
	@Nullable
	protected class_1657 field_6258;

	@Shadow
	public int field_6254;

	@Shadow
	public int field_6235;

	@Shadow
	public abstract boolean method_29504();

	@Shadow
	public abstract boolean method_6113();

	@Shadow
	public abstract void method_18400();

	@Shadow
	public abstract boolean method_6061(class_1282 source);

	@Shadow
	public abstract void method_6056(float amount);

	@Shadow
	protected abstract void method_6090(class_1309 attacker);

	@Shadow
	protected abstract void method_6074(class_1282 source, float amount);

	@Shadow
	public abstract void method_6005(double x, double y, double z);
	@Shadow
	public abstract void method_48761(double x, double z);

	@Shadow
	protected abstract boolean method_6095(class_1282 source);

	@Shadow
	@Nullable protected abstract class_3414 method_6002();

	@Shadow
	protected abstract float method_6107();

	@Shadow
	public abstract float method_6017();

	@Shadow
	public abstract void method_6078(class_1282 source);

	@Shadow
	protected abstract void method_6013(class_1282 source);

	@Shadow
	public abstract void method_6015(@Nullable class_1309 target);

	@Shadow
	public abstract void method_36977(class_1282 source, float amount);

	@Shadow
	public abstract class_1799 method_6118(class_1304 slot);

	@Shadow
	public abstract boolean method_6059(class_1291 effect);

	@Shadow
	public abstract float method_6032();

	@Shadow
	public abstract void method_6033(float health);

	@Shadow
	public abstract void method_5879(float amount);

	@Inject(method = "damage", at = @At("HEAD"), cancellable = true)
	private void deathSaver(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
		// The type check limits this to class_1299.field_6097 entities. Reaching exactly 0 counts,
		// e.g. 4 health taking 4 damage. The raw amount is used because this runs before any of
		// the method's own handling.
		if(this.method_5864().equals(class_1299.field_6097) && this.method_6032() - amount <= 0) {
			class_1657 playerEntity = (class_1657)(Object) this;
			if (ItemHelper.hasItem(playerEntity, DeadlyShopMod.ModContent.INFINITE_TOTEM)) {
				// Any other player that holds the totem still gets 0.5 health and false, but no
				// packet or death count.
				if (playerEntity instanceof class_3222) {
					class_3222 serverPlayerEntity = (class_3222) playerEntity;
					if (!((IPlayerEntity)serverPlayerEntity).hasCactusCage()) {
						DeadlyShopMod.sendDeathAnimPacket(serverPlayerEntity);
					}

					// 1 is kept when none of the rules below matches.
					int giveAmount = 1;
					// By De Morgan this is true unless the source passes method_48790 and its
					// method_5526 entity is a class_1295 whose method_5601 is a
					// DragonWitherEntity. Only that case gives 3000.
					if (!source.method_48790() || !(source.method_5526() instanceof class_1295) || !(((class_1295) source.method_5526()).method_5601() instanceof DragonWitherEntity)) {
						// The first matching rule wins. A tagged creeper hit of type field_42357
						// therefore gives 250, not 40000, and a field_42331 hit from a
						// field_6046-type entity falls through to the later rules.
						if (source.method_49708(class_8111.field_42331) && (source.method_5526() == null || source.method_5526().method_5864() != class_1299.field_6046)) {
							giveAmount = 500;
						} else if (source.method_49708(class_8111.field_42357)) {
							giveAmount = 250;
						} else if (source.method_5526() != null && source.method_5526().method_5752().contains(SuperCreeperItem.ENORMOUS_CREEPER_CTAG)) {
							giveAmount = 40000;
						} else if (source.method_49708(class_8111.field_42349) && this.field_6002.method_8320(this.method_24515()).method_27852(DeadlyShopMod.ModContent.HOT_SAUCE_BLOCK)) {
							// nextInt(50) is 0 to 49, so this gives 50 to 99. The field_42350
							// branch below can give 0.
							giveAmount = 50 + General.getRandom().nextInt(50);
						} else if (source.method_49708(class_8111.field_42350)) {
							giveAmount = General.getRandom().nextInt(50);
						}
					} else {
						giveAmount = 3000;
					}
					DeadlyShopMod.addDeaths(serverPlayerEntity, giveAmount);
				}
				// 0.5 keeps the player alive. Setting the return value cancels the rest of damage,
				// and false reports that no damage was dealt.
				this.method_6033(0.5F);
				cir.setReturnValue(false);
			}
		}
	}
}
