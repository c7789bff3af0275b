/*
 * Two-int point; parse copies the text into a StringBuilder and reads x, then y, with two
 * successive TextUtil.readInt calls on that builder, so x must come first in the text.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * 点
 * 
 */
public class Point {
	private int x;
	private int y;

	public Point() {
	}

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public static Point parse(String base) {
		Point point = new Point();
		StringBuilder builder = new StringBuilder(base);
		point.setX(TextUtil.readInt(builder));
		point.setY(TextUtil.readInt(builder));

		return point;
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
}
