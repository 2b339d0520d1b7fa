/*
 * Starts a timed effect: clickUse applies MAX_TIMER + 1 to method_7906 and, on the server, passes
 * MAX_TIMER to setExplosionTimer. The constants are public.
 */
package com.landerex.deadlyshop.item;

import com.landerex.deadlyshop.sub.DeadlyItem;
import com.landerex.deadlyshop.sub.IPlayerEntity;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class ExplosionItem
  extends DeadlyItem
{
	public static final int MAX_TIMER = 100;
	public static final int XZ_RANGE = 12;

	public
	ExplosionItem(final class_1792.class_1793 settings, final int deaths)
	{
		super(settings, deaths);
	}

	@Override
	public class_1269
	clickUse(final class_1937 world, final class_1657 user,
	class_1799 itemStack, boolean onServer)
	{
		// 101 is one more than the timer value, so the method_7906 count outlasts the timer by
		// one.
		user.method_7357().method_7906(this.method_8389(), MAX_TIMER + 1);
		if (onServer)
			((IPlayerEntity) user).setExplosionTimer(MAX_TIMER);
		return class_1269.field_5812;
	}
}
