package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * Three values of one row: low, mid and high.
 */
public class RangeValues {
	private int low;
	private int mid;
	private int high;

	/**
	 * Columns in this order: low, mid, high.
	 */
	public static RangeValues parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		RangeValues r = new RangeValues();
		r.low = TextUtil.readInt(sb);
		r.mid = TextUtil.readInt(sb);
		r.high = TextUtil.readInt(sb);
		return r;
	}

	public int getLow() {
		return low;
	}

	public int getMid() {
		return mid;
	}

	public int getHigh() {
		return high;
	}
}
