/*
 * Drops arrows from above the player. clickUse applies 130 to method_7906 and, on the server,
 * passes 130 to setArrowStormTimer and fires one column of arrows. onTimer is public and static
 * and reads no counter itself, so whatever counts down that timer decides how often it runs. Each
 * server-side call adds 1 or 2 deaths and sometimes drops a wide grid of arrows, all built by
 * spawnDowningArrow.
 */
package com.landerex.deadlyshop.item;

import com.landerex.deadlyshop.DeadlyShopMod;
import com.landerex.deadlyshop.sub.DeadlyItem;
import com.landerex.deadlyshop.sub.IPlayerEntity;
import com.landerex.gen.General;
import com.landerex.gen.PosHelper;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1667;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class ArrowsStormItem
  extends DeadlyItem
{
	public
	ArrowsStormItem(final class_1792.class_1793 settings, final int deaths)
	{
		super(settings, deaths);
	}

	@Override
	public void
	method_7851(final class_1799 stack, @Nullable final class_1937 world,
				final List<class_2561> tooltip, final class_1836 context)
	{
		DeadlyShopMod.gen.getTextHelper().addTranslatableTooltip(
			tooltip, this.method_8389(),
			null
		);
		super.method_7851(stack, world, tooltip, context);
	}


	@Override
	public class_1269
	clickUse(final class_1937 world, final class_1657 user,
	class_1799 itemStack, boolean onServer)
	{
		// The same 130 is used here and for setArrowStormTimer, which keeps the two lengths equal.
		user.method_7357().method_7906(this.method_8389(), 130);
		// On the client only method_7906 runs; the timer and the arrows stay server-side.
		if (onServer)
		{
			((IPlayerEntity) user).setArrowStormTimer(130);
			class_2338 pos = user.method_24515();
			// Y offsets 18 to 34 give 17 rolls of chance(3) on the column above the user.
			for (int ny = 18; ny < 35; ny += 1) {
				if (General.chance(3))
					spawnDowningArrow(world, pos.method_10069(0, ny, 0));
			}
		}
		return class_1269.field_5812;
	}

	private static void
	spawnDowningArrow(final class_1937 world, final class_2338 pos)
	{
		// The block position is converted to a vector with PosHelper.asVec3d, so each arrow starts
		// at that block's coordinates rather than at the player's exact position.
		final class_243 vec3d = PosHelper.asVec3d(pos);
		final class_1667 arrowEntity = new class_1667(class_1299.field_6122, world);
		arrowEntity.method_33574(vec3d);
		arrowEntity.method_18800(0.0D, -0.2f, 0.0D);
		// The "dieOnStep" string is attached before method_8649 adds the arrow, so the arrow
		// carries it from the moment it enters the world.
		arrowEntity.method_5780("dieOnStep");
		world.method_8649(arrowEntity);
	}
	
	public static void
	onTimer(final class_1657 playerEntity)
	{
		class_1937 world = playerEntity.method_37908();
		class_243 pos = playerEntity.method_19538();
		
		// Nothing happens when method_8608 is true, and the cast to class_3222 only takes place
		// inside this branch.
		boolean onServer = !world.method_8608();
		if (onServer)
		{
			class_3222 serverPlayerEntity = (class_3222) playerEntity;
			// nextInt(2) returns 0 or 1, so every server call adds 1 or 2.
			DeadlyShopMod.addDeaths(serverPlayerEntity, 1 + General.getRandom().nextInt(2));
			if (General.chance(8))
			{
				// The nx and nz values -9..9 are doubled, so arrows fall on every second block
				// across -18..18 at y offsets 20 to 39. That is 19*19*20 = 7220 rolls with chance
				// arguments from 40 to 59, and the block position is rebuilt from the player's
				// position on each roll.
				int xzRange = 9;
				for (int nx = -xzRange; nx <= xzRange; nx += 1)
					for (int ny = 20; ny < 40; ny += 1)
						for (int nz = -xzRange; nz <= xzRange; nz += 1)
							if (General.chance(20 + ny))
								spawnDowningArrow(world,
									PosHelper.asBlockPos(pos).method_10069(nx * 2, ny, nz * 2));
			}
		}
	}
}
