package com.branelia.kingdoms.BD.model;

/**
 * Goods of the guild shop: a price, plus the tier of the goods and whether the tier has its own
 * icon.
 */
public class ShopGoods extends PriceInfo {
	protected int tier;
	protected boolean customIcon;

	public int getTier() {
		return tier;
	}

	public boolean isCustomIcon() {
		return customIcon;
	}
}
