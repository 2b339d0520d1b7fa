/*
 * Replaces the plain use action (method_7836) instead of clickUse. When the main hand holds this
 * item and the field_6169 slot is empty, one item moves from the hand into that slot; in every
 * other case the call goes to DeadlyItem. The tooltip override adds one translatable line ahead of
 * the inherited ones.
 */
package com.landerex.deadlyshop.item;

import com.landerex.deadlyshop.DeadlyShopMod;
import com.landerex.deadlyshop.sub.DeadlyItem;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class CactusCageItem
  extends DeadlyItem
{
	public
	CactusCageItem(final class_1792.class_1793 settings, final int deaths)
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
	public class_1271<class_1799>
	method_7836(final class_1937 world, final class_1657 user,
				final class_1268 hand)
	{
		final class_1799 itemStack = user.method_5998(hand);

		// All three checks must pass: hand is field_5808, the stack is this item, and the
		// field_6169 slot's stack reports method_7960. If any check fails, super handles the call.
		if (hand == class_1268.field_5808
		  && itemStack.method_31574(this.method_8389())
		  && user.method_6118(class_1304.field_6169).method_7960())
		{
			// A one-count copy goes into the slot before method_7934 takes one from the hand. For
			// example, holding 3 leaves 2 in hand and 1 in the slot.
			user.method_5673(class_1304.field_6169, itemStack.method_46651(1));
			itemStack.method_7934(1);
			// The reduced hand stack is returned, wrapped by method_22427.
			return class_1271.method_22427(itemStack);
		}
		else
			return super.method_7836(world, user, hand);
	}
}
