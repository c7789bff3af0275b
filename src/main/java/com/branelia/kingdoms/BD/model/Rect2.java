package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * 矩形
 * 
 */
public class Rect2 {
	private int left;
	private int top;
	private int right;
	private int bottom;

	/**
	 * Fields are read in the fixed order left, top, right, bottom from one builder.
	 */
	public static Rect2 parse(String base) {
		Rect2 rect = new Rect2();
		StringBuilder builder = new StringBuilder(base);
		rect.setLeft(TextUtil.nextInt(builder));
		rect.setTop(TextUtil.nextInt(builder));
		rect.setRight(TextUtil.nextInt(builder));
		rect.setBottom(TextUtil.nextInt(builder));

		return rect;
	}

	public int getLeft() {
		return left;
	}

	public void setLeft(int left) {
		this.left = left;
	}

	public int getTop() {
		return top;
	}

	public void setTop(int top) {
		this.top = top;
	}

	public int getRight() {
		return right;
	}

	public void setRight(int right) {
		this.right = right;
	}

	public void setBottom(int bottom) {
		this.bottom = bottom;
	}
}
