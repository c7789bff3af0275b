package com.branelia.kingdoms.BD.model;

/**
 * The price of something sold: the item, the currency it is paid in (iconId, an attribute code,
 * 0 when it is paid in items), the unit price and the discount in percent (100: full price).
 */
public class PriceInfo {
	protected Item item;
	protected int iconId;
	protected int unitPrice;
	protected int discount = 100;
	protected GuildShopDiscount discountInfo;

	public Item getItem() {
		return item;
	}

	public boolean hasItem() {
		return item != null;
	}

	public int getIconId() {
		return iconId;
	}

	public boolean hasIconId() {
		return iconId != 0;
	}

	/** The icon image of a currency: the attribute's icon name. */
	public String iconPathOf(int attrCode) {
		return Item2.getAttrIcon(attrCode);
	}

	public int getUnitPrice() {
		return unitPrice;
	}

	public int getDiscount() {
		return discount;
	}

	public GuildShopDiscount getDiscountInfo() {
		return discountInfo;
	}

	/** The unit price at a discount in percent, truncated: 199 at 85 gives 169. */
	public int getCost(int discount) {
		return unitPrice * discount / 100;
	}
}
