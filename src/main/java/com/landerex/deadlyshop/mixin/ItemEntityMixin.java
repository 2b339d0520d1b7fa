/*
 * At the start of each item entity tick, an item entity whose stack is DEADLYSHOP_PORTAL is killed
 * with method_5768, so that item never stays on the ground as a dropped entity.
 */
package com.landerex.deadlyshop.mixin;

import com.landerex.deadlyshop.DeadlyShopMod;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public abstract class ItemEntityMixin extends class_1297 {

	protected ItemEntityMixin(class_1299<?> type, class_1937 world) {
		super(type, world);
	}
	
	@Inject(at = @At("HEAD"), method = "tick")
	private void tickMixin(CallbackInfo info) {
		class_1542 itemEntity = (class_1542)(Object) this;

		if (itemEntity.method_6983().method_31574(DeadlyShopMod.ModContent.DEADLYSHOP_PORTAL)) {
			this.method_5768();
		}
	}
}
