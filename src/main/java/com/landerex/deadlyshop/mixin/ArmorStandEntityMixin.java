/*
 * Runs at the start of each armor stand tick and acts on command tags. The checks are separate, so
 * one stand can match several of them. "onPedestalItem" stands turn 1 per tick and are removed
 * once the block at their position is not PEDESTAL_BLOCK. "cmd_vortex" stands turn 6 per tick.
 * "cmd_vortex" and "cmd_rock" stands are removed when no entity matching method_31747 is within 5.
 * "cmd.shop_portal" stands hand a tag to the nearest such entity within 3 and then remove
 * themselves.
 */
package com.landerex.deadlyshop.mixin;

import com.landerex.deadlyshop.DeadlyShopMod;
import com.landerex.gen.PosHelper;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1531.class)
public abstract class ArmorStandEntityMixin extends class_1309 {

	protected ArmorStandEntityMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
		super(entityType, world);
	}
	
	@Inject(at = @At("HEAD"), method = "tick")
	private void tickMixin(CallbackInfo info) {
		// The turn is in the else branch, so a stand is never rotated on the tick it is removed
		// for losing its pedestal.
		if (this.method_5752().contains("onPedestalItem") && !this.field_6002.method_8320(this.method_24515()).method_27852(DeadlyShopMod.ModContent.PEDESTAL_BLOCK)) {
			this.method_5768();
		} else if (this.method_5752().contains("onPedestalItem")){
			this.method_36456(this.method_36454() + 1);
		}

		if (this.method_5752().contains("cmd_vortex")) {
			this.method_36456(this.method_36454() + 6);
		}

		if ((this.method_5752().contains("cmd_vortex") || this.method_5752().contains("cmd_rock")) && PosHelper.getClosestEntity(this.field_6002, this.method_24515(), 5, class_1297::method_31747) == null) {
			this.method_5650(class_1297.class_5529.field_26999);
		}

		if (this.method_5752().contains("cmd.shop_portal")) {
			class_1309 player = PosHelper.getClosestEntity(this.field_6002, this.method_24515(), 3, class_1297::method_31747);
			if (player != null) {
				// The tag goes on before the stand removes itself, so each portal stand fires
				// once.
				player.method_5780("action.useShopItem");
				this.method_5650(class_1297.class_5529.field_26999);
			}
		}
	}
}
