package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * A reward row: amount of (type, id), type a ResDataType code, found by the two keys of
 * its group (for the manor: city and building type).
 */
public class RewardEntry {
	private int firstKey;
	private int secondKey;
	private int type;
	private int id;
	private int amount;

	/**
	 * Columns in this order: firstKey, secondKey, type, id, amount.
	 */
	public static RewardEntry parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		RewardEntry r = new RewardEntry();
		r.firstKey = TextUtil.readInt(sb);
		r.secondKey = TextUtil.readInt(sb);
		r.type = TextUtil.readInt(sb);
		r.id = TextUtil.readInt(sb);
		r.amount = TextUtil.readInt(sb);
		return r;
	}

	public int getFirstKey() {
		return firstKey;
	}

	public int getSecondKey() {
		return secondKey;
	}

	public int getType() {
		return type;
	}

	public int getId() {
		return id;
	}

	public int getAmount() {
		return amount;
	}
}
