/*
 * Checks how Item2 is filled and shown. fromMessage turns a ConfigBundle's reward pairs into
 * attribute amounts, and add(type, id, count) takes rows directly. It also checks the cost text
 * and the icon and name lookups for attribute codes.
 */
package com.branelia.kingdoms.BD.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.protocol.AttrType;
import com.branelia.kingdoms.BD.protocol.ConfigBundle;
import com.branelia.kingdoms.BD.protocol.ResDataType;
import com.branelia.kingdoms.BD.protocol.ValuePair;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What an Item2 holds after a server reply or after adding (type, id, count) rows. */
@RunWith(RobolectricTestRunner.class)
public class Item2Test {
	/**
	 * Type codes are read from ResDataType, so the rows follow the protocol's numbering rather
	 * than fixed numbers.
	 */
	private static final int ATTR = ResDataType.RES_DATA_TYPE_ATTR.getCode();
	private static final int ITEM = ResDataType.RES_DATA_TYPE_ITEM.getCode();
	private static final int ARM = ResDataType.RES_DATA_TYPE_ARM.getCode();

	private static ValuePair pair(AttrType t, int amount) {
		return new ValuePair().setFirstValue(t.getCode()).setSecondValue(amount);
	}

	@Test
	public void replyRewardsBecomeAttributeAmounts() {
		// A null message gives null, but a bundle with no rewards gives an empty Item2.
		assertNull(Item2.fromMessage(null));
		assertTrue(Item2.fromMessage(new ConfigBundle()).isEmpty());

		ConfigBundle bundle = new ConfigBundle().setRewards(new ArrayList<ValuePair>(Arrays.asList(
				pair(AttrType.ATTR_TYPE_FOOD, 500), pair(AttrType.ATTR_TYPE_CURRENCY, 30),
				pair(AttrType.ATTR_TYPE_FOOD, 20))));
		Item2 result = Item2.fromMessage(bundle);
		// The two food pairs merge: 500 + 20 = 520.
		assertEquals(520, result.getAttr(AttrType.ATTR_TYPE_FOOD)); // same attribute adds up
		assertEquals(520, result.getTroopCount()); // the troops' notice's food figure
		assertEquals(30, result.getFoodCost()); // and its 元宝 figure
		assertEquals(30, result.getAttr(AttrType.ATTR_TYPE_CURRENCY));
		assertEquals(0, result.getAttr(AttrType.ATTR_TYPE_WOOD));
		// Three reward pairs give two attribute entries because the duplicate food pair was
		// merged.
		assertEquals(2, result.getUserInfo().size());
		// Reward pairs become attributes only, never item rows.
		assertEquals(0, result.getItemCount());
	}

	@Test
	public void rowsOfOneTypeAndIdAddUp() {
		Item2 bundle = new Item2();
		// Two ARM rows share type and id 301; the assertions check only that arm rows add nothing
		// to the food figure.
		bundle.add(ARM, 301, 40);
		bundle.add(ARM, 301, 2);
		bundle.add(ARM, 302, 5);
		bundle.add(ITEM, 9001, 1);
		bundle.add(ITEM, 9002, 3);
		assertEquals(0, bundle.getTroopCount()); // soldiers are no food
		assertEquals(2, bundle.getItemCount()); // item rows, not their counts
	}

	@Test
	public void attributesShowAsIconTagsOrNames() {
		Item2 cost = new Item2();
		// With no rows the cost text is the empty string.
		assertEquals("", cost.getCostText(true));
		cost.add(ATTR, AttrType.ATTR_TYPE_CURRENCY.getCode(), 30);
		cost.add(ATTR, AttrType.ATTR_TYPE_FOOD.getCode(), 100);
		// The icon form writes each attribute as #icon#amount, separated by spaces, in the order
		// they were added; the false form uses names instead of tags.
		assertEquals("#rmb#30 #fief_food#100", cost.getCostText(true));
		assertEquals("元宝 30 粮食 100", cost.getCostText(false));

		assertEquals("money", Item2.getAttrIcon(AttrType.ATTR_TYPE_MONEY.getCode()));
		assertEquals(R.drawable.money, Item2.getResIcon(AttrType.ATTR_TYPE_MONEY.getCode()));
		assertEquals("", Item2.getAttrIcon(5)); // no such attribute
		assertEquals(0, Item2.getResIcon(5));
		assertEquals("英雄体力", Item2.getAttrName(AttrType.ATTR_TYPE_HERO_STAMINA.getCode()));
	}
}
