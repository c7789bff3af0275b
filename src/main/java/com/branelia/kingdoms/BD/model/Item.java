/*
 * Describes one item definition loaded from a config line, including its prices, display strings,
 * limits and an action type. Pricing is chosen by rmb: a positive rmb means gold and the rmb
 * price. Otherwise the item uses money and the price returned by getCurrencyPrice. canAfford
 * checks the shared CityState.player balance against that price after scaling. Items are equal by
 * id only.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CityState;

public class Item {
	private int id;
	private int stack;
	private int cost;
	private String name;
	private int level;
	private int price;
	private int rmb;
	private String icon;
	private String image;
	private int maxUse;
	private String hint;
	private String tip;
	private int type;
	private int sort;
	private int slot;
	private int sellable;
	private int ratio;
	private int maxCount;
	private int minLevel;
	private int count;
	private int value;
	private short flags;
	private byte tradable;
	private String desc;

	/**
	 * Fields are read one after another from the same buffer, so this call order must match the
	 * column order of the line exactly. stack, cost and flags are read as shorts and tradable as a
	 * byte.
	 */
	public static Item parse(String line) {
		Item item = new Item();
		StringBuilder buffer = new StringBuilder(line);
		item.setId(TextUtil.readInt(buffer));
		item.setStack(TextUtil.readShort(buffer));
		item.setCost(TextUtil.readShort(buffer));
		item.setName(TextUtil.readString(buffer));
		item.setLevel(TextUtil.readInt(buffer));
		item.setPrice(TextUtil.readInt(buffer));
		item.setRmb(TextUtil.readInt(buffer));
		item.setIcon(TextUtil.readString(buffer));
		item.setImage(TextUtil.readString(buffer));
		item.setMaxUse(TextUtil.readInt(buffer));
		item.setHint(TextUtil.readString(buffer));
		item.setTip(TextUtil.readString(buffer));
		item.setType(TextUtil.readInt(buffer));
		item.setSort(TextUtil.readInt(buffer));
		item.setSlot(TextUtil.readInt(buffer));
		item.setSellable(TextUtil.readInt(buffer));
		item.setRatio(TextUtil.readInt(buffer));
		item.setMaxCount(TextUtil.readInt(buffer));
		item.setMinLevel(TextUtil.readInt(buffer));
		item.setFlags(TextUtil.readShort(buffer));
		item.setCount(TextUtil.readInt(buffer));
		item.setValue(TextUtil.readInt(buffer));
		item.setTradable(TextUtil.readByte(buffer));
		item.setDesc(TextUtil.readString(buffer));
		return item;
	}

	public int getId() {
		return id;
	}

	public void setTradable(byte tradable) {
		this.tradable = tradable;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setFlags(short flags) {
		this.flags = flags;
	}

	// checks the player's balance in this item's currency against the scaled price
	public boolean canAfford(final int factor, final int count) {
		// Example: rmb 50, factor 80 and count 3 require 50*80/100*3 = 120 gold. With rmb 0, the
		// money balance is checked instead.
		return isRmb() ? CityState.player.getGold() >= percentOf(factor)
				* count : CityState.player.getMoney() >= percentOf(factor)
				* count;
	}

	public int getCost() {
		return cost;
	}

	public void setStack(int stack) {
		this.stack = stack;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getName() {
		return name;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Item other = (Item) obj;
		if (id != other.id)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		return 31 + id;
	}

	public int getRmb() {
		return rmb;
	}

	public void setRmb(int rmb) {
		this.rmb = rmb;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getIcon() {
		return icon;
	}

	public void setMaxUse(int maxUse) {
		this.maxUse = maxUse;
	}

	public String getImage() {
		return image;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getMaxUse() {
		return maxUse;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public String getHint() {
		return hint;
	}

	public void setSlot(int slot) {
		this.slot = slot;
	}

	public String getTip() {
		return tip;
	}

	public void setSellable(int sellable) {
		this.sellable = sellable;
	}

	public int getType() {
		return type;
	}

	public void setRatio(int ratio) {
		this.ratio = ratio;
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	public boolean isSellable() {
		return sellable == 1;
	}

	public int getMaxCount() {
		return maxCount;
	}

	public void setMinLevel(int minLevel) {
		this.minLevel = minLevel;
	}

	public short getFlags() {
		return flags;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public int percentOf(int percent) {
		// Integer division truncates before any multiplication by a count. For example, price 15
		// at 50 percent gives 750/100 = 7, so two units cost 14, not 15.
		return getCurrencyPrice() * percent / 100;
	}

	public boolean hasValue() {
		return value > 0;
	}

	public boolean isTradable() {
		// Only the value 1 counts as tradable. The same rule applies to sellable in isSellable.
		return tradable == 1;
	}

	public String getDesc() {
		return desc;
	}

	public boolean hasType() {
		return type != 0;
	}

	public String getOpName() {
		String name = "";
		// Types 1 to 12 map to fixed Chinese action verbs. Any other type, 0 included, returns an
		// empty string, which makes getFullOpName return only the "all" prefix.
		switch (getType()) {
		case 1:
			name = "打开";
			break;
		case 2:
			name = "使用";
			break;
		case 3:
			name = "鉴定";
			break;
		case 4:
			name = "兑换";
			break;
		case 5:
			name = "分解";
			break;
		case 6:
			name = "合成";
			break;
		case 7:
			name = "召唤";
			break;
		case 8:
			name = "进化";
			break;
		case 9:
			name = "锻造";
			break;
		case 10:
			name = "强化";
			break;
		case 11:
			name = "升级";
			break;
		case 12:
			name = "洗炼";
			break;
		}
		return name;
	}

	public String getFullOpName() {
		return "全部" + getOpName();
	}

	public boolean isRmb() {
		return rmb > 0;
	}

	public int getCurrencyPrice() {
		return isRmb() ? getRmb() : getLevel();
	}

	public String getCurrencyCode() {
		// Returns a currency tag string chosen by the same rmb test as the price.
		return isRmb() ? "#rmb#" : "#money#";
	}
}
