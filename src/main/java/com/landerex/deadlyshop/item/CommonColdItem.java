/*
 * When used, this item overwrites a small slab of blocks around the user's feet with the
 * method_9564 state of field_27879, with no chance roll, and then applies 60 to method_7906. Its
 * tooltip asks the text helper for two translatable lines instead of the single line the sibling
 * items use.
 */
package com.landerex.deadlyshop.item;

import com.landerex.deadlyshop.DeadlyShopMod;
import com.landerex.deadlyshop.sub.DeadlyItem;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class CommonColdItem
  extends DeadlyItem
{
	public
	CommonColdItem(final class_1792.class_1793 settings, final int deaths)
	{
		super(settings, deaths);
	}

	@Override
	public void
	method_7851(final class_1799 stack, @Nullable final class_1937 world,
				final List<class_2561> tooltip, final class_1836 context)
	{
		// The count 2 asks addTranslatableTooltips for two lines for this item.
		DeadlyShopMod.gen.getTextHelper().addTranslatableTooltips(
			tooltip, this.method_8389(),
			2, null
		);
		super.method_7851(stack, world, tooltip, context);
	}

	@Override
	public class_1269
	clickUse(final class_1937 world, final class_1657 user,
	class_1799 itemStack, boolean onServer)
	{
		class_2338 pos = user.method_24515();
		// x and z run from -2 to 2 (5 each) and ny is -1 and 0, meaning the layer below the user's
		// block position and that position's own layer. That is 5*5*2 = 50 blocks replaced on
		// every use, on whichever side calls it.
		int xzRange = 2;
		for (int nx = -xzRange; nx <= xzRange; nx += 1)
			for (int ny = -1; ny < 1; ny += 1)
				for (int nz = -xzRange; nz <= xzRange; nz += 1)
				{
					world.method_8501(pos.method_10069(nx, ny, nz),
						class_2246.field_27879.method_9564());
				}

		user.method_7357().method_7906(this.method_8389(), 60);
		return class_1269.field_5812;
	}
}
