/*
 * Overrides onBlockUse to write HOT_SAUCE_BLOCK's method_9564 state into a 3x3 layer below the
 * user's block position. The position is taken from the user, not from the blockPos argument.
 * Nothing here applies method_7906.
 */
package com.landerex.deadlyshop.item;

import com.landerex.deadlyshop.DeadlyShopMod;
import com.landerex.deadlyshop.sub.DeadlyItem;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;

public class HotSauceItem
  extends DeadlyItem
{
	public
	HotSauceItem(final class_1792.class_1793 settings, final int deaths)
	{
		super(settings, deaths);
	}

	@Override
	public class_1269
	onBlockUse(final class_1937 world, final class_1657 user,
			   class_1799 itemStack, boolean onServer, class_243 blockPos)
	{
		// Place hot sauce blocks in a 3x3 area under the user
		class_2338 pos = user.method_24515();
		// Offsets -1..1 on x and z at y-1 give 9 placements, each replacing whatever block was
		// there.
		for (int nx = -1; nx <= 1; nx += 1)
			for (int nz = -1; nz <= 1; nz += 1)
			{
				world.method_8501(pos.method_10069(nx, -1, nz),
					DeadlyShopMod.ModContent.HOT_SAUCE_BLOCK.method_9564());
			}
		
		return class_1269.field_5812;
	}
}
