/*
 * Three integers read in the order base, bonus and max; Building.getCapacity uses only max, as the
 * cap on accumulated output, and bonus has no getter.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class Capacity {
	private int base;
	private int bonus;
	private int max;

	public static Capacity parse(String str) {
		StringBuilder sb = new StringBuilder(str);
		Capacity h = new Capacity();
		h.base = TextUtil.readInt(sb);
		h.bonus = TextUtil.readInt(sb);
		h.max = TextUtil.readInt(sb);
		return h;
	}

	public int getBase() {
		return base;
	}

	public int getMax() {
		return max;
	}

}
