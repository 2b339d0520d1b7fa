/*
 * When used, this item applies 20 to method_7906 and sets the user's velocity to (0, 10, 0),
 * without checking onServer, so whichever side calls it does both.
 */
package com.landerex.deadlyshop.item;

import com.landerex.deadlyshop.sub.DeadlyItem;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class GraveFlyItem
  extends DeadlyItem
{
	public
	GraveFlyItem(final class_1792.class_1793 settings, final int deaths)
	{
		super(settings, deaths);
	}

	@Override
	public class_1269
	clickUse(final class_1937 world, final class_1657 user,
	class_1799 itemStack, boolean onServer)
	{
		user.method_7357().method_7906(this.method_8389(), 20);
		user.method_18800(0, 10, 0);
		return class_1269.field_5812;
	}
}
