/*
 * Defines only a tooltip, adding one translatable line keyed on this item. Every other behaviour
 * comes from DeadlyItem.
 */
package com.landerex.deadlyshop.item;

import com.landerex.deadlyshop.DeadlyShopMod;
import com.landerex.deadlyshop.sub.DeadlyItem;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class InfiniteTotemItem
  extends DeadlyItem
{
	public
	InfiniteTotemItem(final class_1792.class_1793 settings, final int deaths)
	{
		super(settings, deaths);
	}

	@Override
	public void
	method_7851(final class_1799 stack, @Nullable final class_1937 world,
				final List<class_2561> tooltip, final class_1836 context)
	{
		// The line is added before super runs, so it appears above the base class's own tooltip
		// lines.
		DeadlyShopMod.gen.getTextHelper().addTranslatableTooltip(
			tooltip, this.method_8389(),
			null
		);
		super.method_7851(stack, world, tooltip, context);
	}
}
