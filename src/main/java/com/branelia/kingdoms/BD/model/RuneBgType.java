package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * Rune background for levels low..high (both inclusive).
 */
public class RuneBgType {
	private int low;
	private int high;
	private String icon;

	/**
	 * Columns in this order: low, high, icon.
	 */
	public static RuneBgType parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		RuneBgType r = new RuneBgType();
		r.low = TextUtil.readInt(sb);
		r.high = TextUtil.readInt(sb);
		r.icon = TextUtil.readString(sb);
		return r;
	}

	public int getLow() {
		return low;
	}

	public int getHigh() {
		return high;
	}

	public String getIcon() {
		return icon;
	}
}
