/*
 * Summons a DragonWitherEntity. On the server, clickUse applies 400 to method_7906, creates the
 * entity, places it 13 blocks out and adds it to the world; on the client it only returns
 * field_5812. The tooltip override adds one translatable line before the inherited ones.
 */
package com.landerex.deadlyshop.item;

import com.landerex.deadlyshop.DeadlyShopMod;
import com.landerex.deadlyshop.sub.DeadlyItem;
import com.landerex.deadlyshop.sub.DragonWitherEntity;
import com.landerex.gen.PosHelper;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class DragonWitherItem
  extends DeadlyItem
{
	public
	DragonWitherItem(final class_1792.class_1793 settings, final int deaths)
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
		if (onServer)
		{
			// Unlike most sibling items, method_7906 is applied only inside the server branch.
			user.method_7357().method_7906(this.method_8389(), 400);
			final DragonWitherEntity dragonWitherEntity =
				new DragonWitherEntity(DeadlyShopMod.ModContent.DRAGON_WITHER_ENTITY, world);
			// PosHelper.raycasting can return null, in which case PosHelper.frontOf supplies a
			// point at the same 13-block distance.
			class_243 pos = PosHelper.raycasting(user, 13, true);
			dragonWitherEntity.method_33574(pos != null ? pos :
				PosHelper.frontOf(user, 13.0d));
			world.method_8649(dragonWitherEntity);
		}
		return class_1269.field_5812;
	}
}
