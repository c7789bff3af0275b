package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * What opening a rune slot takes: a success rate in percent and, when itemId is set,
 * count of that item.
 */
public class RuneUnlock {
	private int id;
	private int rate;
	private int itemId;
	private int count;

	/**
	 * Columns in this order: id, rate, itemId, count.
	 */
	public static RuneUnlock parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		RuneUnlock r = new RuneUnlock();
		r.id = TextUtil.readInt(sb);
		r.rate = TextUtil.readInt(sb);
		r.itemId = TextUtil.readInt(sb);
		r.count = TextUtil.readInt(sb);
		return r;
	}

	public int getId() {
		return id;
	}

	public int getRate() {
		return rate;
	}

	public int getItemId() {
		return itemId;
	}

	public int getCount() {
		return count;
	}

	public boolean requiresItem() {
		return itemId > 0;
	}
}
