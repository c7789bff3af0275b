package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * Rune background for levels low..high (both inclusive).
 */
public class RuneBgType {
	private int low;
	private int high;

	/**
	 * Columns in this order: low, high.
	 */
	public static RuneBgType parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		RuneBgType r = new RuneBgType();
		r.low = TextUtil.readInt(sb);
		r.high = TextUtil.readInt(sb);
		return r;
	}

	public int getLow() {
		return low;
	}

	public int getHigh() {
		return high;
	}
}
