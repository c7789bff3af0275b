package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class GridCell {
	private int x;
	private int y;

	/**
	 * Reads x then y with Integer.valueOf, which throws NumberFormatException on non-numeric text.
	 */
	public static GridCell parse(String base) {
		GridCell rect = new GridCell();
		StringBuilder builder = new StringBuilder(base);
		rect.setX(Integer.valueOf(TextUtil.readString(builder)));
		rect.setY(Integer.valueOf(TextUtil.readString(builder)));

		return rect;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	/** As a price row the first column is the level (the key), the second the rate. */
	public int getKey() {
		return x;
	}

	public int getRate() {
		return y;
	}
}
