/*
 * Drops fireballs around the player. clickUse applies 100 to method_7906 and, on the server,
 * passes 100 to setFireStormTimer. The static onTimer, driven by whatever counts that timer down,
 * adds 1 or 2 deaths per server call and, with chance(25), drops a grid of class_1674 entities
 * built by spawnDowningFireball.
 */
package com.landerex.deadlyshop.item;

import com.landerex.deadlyshop.DeadlyShopMod;
import com.landerex.deadlyshop.sub.DeadlyItem;
import com.landerex.deadlyshop.sub.IPlayerEntity;
import com.landerex.gen.General;

import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1674;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3222;

public class FiredItem
  extends DeadlyItem
{
	public
	FiredItem(final class_1792.class_1793 settings, final int deaths)
	{
		super(settings, deaths);
	}

	@Override
	public class_1269
	clickUse(final class_1937 world, final class_1657 user,
	class_1799 itemStack, boolean onServer)
	{
		user.method_7357().method_7906(this.method_8389(), 100);
		if (onServer)
			((IPlayerEntity) user).setFireStormTimer(100);
		return class_1269.field_5812;
	}

	private static void
	spawnDowningFireball(final class_1937 world, final class_243 pos)
	{
		final class_1674 fireballEntity = new class_1674(class_1299.field_6066, world);
		fireballEntity.method_33574(pos);
		// Each fireball is given a velocity of (0, -4, 0) before method_8649 adds it to the world.
		fireballEntity.method_18800(0, -4, 0);
		world.method_8649(fireballEntity);
	}
	
	public static void
	onTimer(final class_1657 playerEntity)
	{
		class_1937 world = playerEntity.method_37908();
		class_243 pos = playerEntity.method_19538();
		
		boolean onServer = !world.method_8608();
		if (onServer)
		{
			class_3222 serverPlayerEntity = (class_3222) playerEntity;
			// nextInt(2) returns 0 or 1, so each server call adds 1 or 2.
			DeadlyShopMod.addDeaths(serverPlayerEntity, 1 + General.getRandom().nextInt(2));
			if (General.chance(25))
			{
				// Doubled offsets cover -18..18 in steps of 2 on x and z, at y offsets 20 to 39.
				// That is 7220 rolls with chance arguments from 100 to 119, offset from the
				// player's exact position rather than a block position.
				int xzRange = 9;
				for (int nx = -xzRange; nx <= xzRange; nx += 1)
					for (int ny = 20; ny < 40; ny += 1)
						for (int nz = -xzRange; nz <= xzRange; nz += 1)
							if (General.chance(80 + ny))
								spawnDowningFireball(world,
									pos.method_1031(nx * 2, ny, nz * 2));
			}
		}
	}
}
