/*
 * Runs a timed sequence for the user. clickUse only starts it, by passing 120 to setScytheTimer
 * while the user satisfies method_24828 and no sequence is active. onTimer is fed a tick value
 * and, as the value counts down, spawns two pairs of class_1531 entities and then a vortex pair
 * through IASBuilder, raising each set a little per call. At tick 1 it clears the entities with
 * discard and moves the player between worlds with doTp. The six entity fields and inUse are
 * static, so every caller in the process shares a single sequence.
 */
package com.landerex.deadlyshop.item;

import com.landerex.deadlyshop.DeadlyShopMod;
import com.landerex.deadlyshop.sub.DeadlyItem;
import com.landerex.deadlyshop.sub.IPlayerEntity;
import com.landerex.gen.PosHelper;
import com.landerex.gen.builder.IASBuilder;

import net.fabricmc.fabric.api.dimension.v1.FabricDimensions;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5454;
import net.minecraft.server.MinecraftServer;

public class DeathScytheItem
  extends DeadlyItem
{
	/**
	 * The four yaws pair with the four diagonal offsets: POS1 (+,+) gets 135 and POS2 (-,-) gets
	 * -45, while POS3 (+,-) gets 45 and POS4 (-,+) gets -135. Each spawned pair therefore faces
	 * 180 degrees apart.
	 */
	private static final float YAW1 = 135f;
	private static final float YAW2 = -45f;
	private static final float YAW3 = 45f;
	private static final float YAW4 = -135f;

	/**
	 * Adding 0.7 on both x and z sets each rock about 0.99 blocks (0.7 times the square root of 2)
	 * diagonally from the user.
	 */
	private static final double SIDE_MODF = 0.7;
	
	/**
	 * onTimer sets this true on every call except the final one, and clickUse refuses to start
	 * while it is true.
	 */
	public static boolean inUse = false;
	private static class_1531 rock1 = null;
	private static class_1531 rock2 = null;
	private static class_1531 rock3 = null;
	private static class_1531 rock4 = null;
	private static class_1531 vortex = null;
	private static class_1531 vortexBottom = null;
	
	public
	DeathScytheItem(final class_1792.class_1793 settings, final int deaths)
	{
		super(settings, deaths);
	}

	@Override
	public class_1269
	clickUse(final class_1937 world, final class_1657 user,
	class_1799 itemStack, boolean onServer)
	{
		// When either check fails, field_5814 is returned and method_7906 is not applied.
		if (user.method_24828() && !inUse)
		{
			// 150 is 30 more than the 120 handed to setScytheTimer.
			user.method_7357().method_7906(this.method_8389(), 150);
			if (onServer)
				((IPlayerEntity) user).setScytheTimer(120);
			
			return class_1269.field_5812;
		}
		else
			return class_1269.field_5814;
	}

	/**
	 * Each non-null entity is removed with method_5650, and all six fields are then nulled. A
	 * second call therefore does nothing, and onTimer's null checks can tell that a set has been
	 * cleared.
	 */
	public static void
	discard()
	{
		if (rock1 != null)
			rock1.method_5650(class_1297.class_5529.field_26999);
		if (rock2 != null)
			rock2.method_5650(class_1297.class_5529.field_26999);
		if (rock3 != null)
			rock3.method_5650(class_1297.class_5529.field_26999);
		if (rock4 != null)
			rock4.method_5650(class_1297.class_5529.field_26999);
		if (vortex != null)
			vortex.method_5650(class_1297.class_5529.field_26999);
		if (vortexBottom != null)
			vortexBottom.method_5650(class_1297.class_5529.field_26999);

		rock1 = null;
		rock2 = null;
		rock3 = null;
		rock4 = null;
		vortexBottom = null;
		vortex = null;
	}
	
	public static void
	doTp(final class_1657 user)
	{
		// Only the server side teleports, and the cast to class_3222 happens inside this check.
		if (!user.method_37908().method_8608())
		{
			class_3222 serverPlayerEntity =
				(class_3222) user;
			class_2338 pos = user.method_24515();
	
			class_1937 world = user.method_37908();
			MinecraftServer server = world.method_8503();
			// From field_25179 the player goes to the field_25180 world; from any other world the
			// player goes to method_30002. In both directions the same x and z are used, with no
			// scaling.
			if (world.method_27983().equals(class_1937.field_25179))
			{
				class_3218 netherWorld = server.method_3847(class_1937.field_25180);
				if (netherWorld != null)
				{
					// The scan runs from y=126 down to y=21 and takes the first air block that
					// also has 5 air blocks directly below it. If no such column exists, no
					// teleport happens.
					for (int y = 126; y > 20; y-- )
					{
						class_2338 npos = new class_2338(pos.method_10263(), y, pos.method_10260());
						if (netherWorld.method_8320(npos).method_26215())
						{
							// count the air blocks right below npos
							int n = 0;
							// The loop stops at the first non-air block, so n reaches 5 only when
							// offsets 1 to 5 are all air. For example, air at y=100 through y=95
							// gives n=5 for npos at y=100.
							for (int ny = 1; ny < 6 && netherWorld.method_8320(npos.method_10069(0, -ny, 0)).method_26215(); ny++ )
								n += 1;
							if (n == 5)
							{
								FabricDimensions.teleport(serverPlayerEntity, netherWorld,
									new class_5454(
										PosHelper.asVec3d(npos), class_243.field_1353,
										0.0f, 0.0f));
								// This effect (field_5902, 30 ticks, amplifier 1) is applied only
								// after the field_25180 teleport, not after the return trip.
								serverPlayerEntity.method_6092(new class_1293(
									class_1294.field_5902,
									30, 1, false, false, false));
								break;
							}
						}
					}
				}
			}
			else
			{
				class_3218 overworldWorld = server.method_30002();
				if (overworldWorld != null)
				{
					// The destination height comes from method_8624 at the user's x and z, is
					// resolved again through method_8598 with the same heightmap type, and is
					// converted by method_46558.
					FabricDimensions.teleport(serverPlayerEntity, overworldWorld,
						new class_5454(
							overworldWorld.method_8598
							(class_2902.class_2903.field_13203,
							new class_2338(pos.method_10263(),
								overworldWorld.method_8624(class_2902.class_2903.field_13203, pos.method_10263(), pos.method_10260()),
								pos.method_10260()))
								.method_46558(),
							class_243.field_1353,
							0.0f, 0.0f));
				}
			}
		}
	}
		
	public static boolean
	onTimer(final class_1657 user, int timerTick)
	{
		// These positions are recomputed from the user on every call, but they are only used on
		// the spawn ticks.
		class_243 pos = user.method_19538();
		class_243 POS1 = pos.method_1031(SIDE_MODF, -1.5, SIDE_MODF);
		class_243 POS2 = pos.method_1031(-SIDE_MODF, -1.5, -SIDE_MODF);
		class_243 POS3 = pos.method_1031(SIDE_MODF, -1.4, -SIDE_MODF);
		class_243 POS4 = pos.method_1031(-SIDE_MODF, -1.4, SIDE_MODF);
		class_1937 world = user.method_37908();

		// discard runs before doTp, so the entities are removed while the player is still in their
		// world. Tick 1 returns false.
		if (timerTick == 1)	// the end
		{
			inUse = false;
			discard();
			doTp(user);
			return false;
		}
		// The branches below assume timerTick counts down from 120. Ticks 2 to 19 change nothing
		// but still return true.
		inUse = true;
		
		if (timerTick == 120) // Spawn
		{
			rock1 = IASBuilder.newInstance(
					"rock1", world, POS1)
				.withTag("cmd_rock")
				.withCmd(DeadlyShopMod.ModContent.CMD, "rock_small")
				.withYaw(YAW1)
				.spawn();
			rock2 = IASBuilder.newInstance(
					"rock2", world, POS2)
				.withTag("cmd_rock")
				.withCmd(DeadlyShopMod.ModContent.CMD, "rock_small")
				.withYaw(YAW2)
				.spawn();
		}
		else if (timerTick == 105)
		{
			rock3 = IASBuilder.newInstance(
					"rock3", world, POS3)
				.withTag("cmd_rock")
				.withCmd(DeadlyShopMod.ModContent.CMD, "rock_big")
				.withYaw(YAW3)
				.spawn();
			rock4 = IASBuilder.newInstance(
					"rock4", world, POS4)
				.withTag("cmd_rock")
				.withCmd(DeadlyShopMod.ModContent.CMD, "rock_big")
				.withYaw(YAW4)
				.spawn();
		}
		else if (timerTick == 90)
		{
			vortex = IASBuilder.newInstance(
					"vortex", world, pos.method_1031(0, -1.6, 0))
				.withTag("cmd_vortex")
				.withCmd(DeadlyShopMod.ModContent.CMD, "vortex")
				.spawn();
			vortexBottom = IASBuilder.newInstance(
					"vortex_bottom", world, pos.method_1031(0, 0.2, 0))
				.withTag("cmd_vortex")
				.withCmd(DeadlyShopMod.ModContent.CMD, "vortex_bottom")
				.spawn();
		}
		else if (timerTick >= 20)
		{
			if (timerTick < 90)
			{
				// A missing vortex entity, for example after discard, ends the call with false.
				if (vortex == null || vortexBottom == null)
				{
					return false;
				}
				// 0.022857142857142857 equals 1.6/70. Over ticks 89 down to 20 (70 calls), the
				// vortex climbs the 1.6 it was spawned below the user.
				vortex.method_23327(vortex.method_23317(),
					vortex.method_23318() + 0.022857142857142857D,
					vortex.method_23321());
			}
			else if (timerTick < 105)
			{
				if (rock3 == null || rock4 == null)
				{
					return false;
				}
				// Ticks 104 down to 91 (14 calls) raise rock3 and rock4 by 1.4 in total, from an
				// offset of -1.4 to 0.
				rock3.method_23327(rock3.method_23317(),
					rock3.method_23318() + 0.1D,
					rock3.method_23321());
				rock4.method_23327(rock4.method_23317(),
					rock4.method_23318() + 0.1D,
					rock4.method_23321());
			}
			else if (timerTick < 120)
			{
				if (rock1 == null || rock2 == null)
				{
					return false;
				}
				// Ticks 119 down to 106 (14 calls) raise rock1 and rock2 from an offset of -1.5 to
				// -0.1.
				rock1.method_23327(rock1.method_23317(),
					rock1.method_23318() + 0.1D,
					rock1.method_23321());
				rock2.method_23327(rock2.method_23317(),
					rock2.method_23318() + 0.1D,
					rock2.method_23321());
			}
		}
		return true;
	}

	@Override
	public boolean
	method_7873(final class_1799 stack, final class_1309 target,
				final class_1309 attacker)
	{
		// The 100 damage from method_5643 is applied before super handles the hit.
		target.method_5643(attacker.method_37908().method_48963()
			.method_48831(), 100f);
		return super.method_7873(stack, target, attacker);
	}

}
