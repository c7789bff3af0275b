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

	public Rect2() {
	}

	public Rect2(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	/** Left and top edges are inside, right and bottom edges outside. */
	public boolean contains(float x, float y) {
		return x >= left && x < right && y >= top && y < bottom;
	}

	/** True when the two rects share some area; rects that only touch do not overlap. */
	public boolean overlaps(Rect2 other) {
		return left < other.right && other.left < right && top < other.bottom && other.top < bottom;
	}

	/**
	 * Fields are read in the fixed order left, top, right, bottom from one builder.
	 */
	public static Rect2 parse(String base) {
		Rect2 rect = new Rect2();
		StringBuilder builder = new StringBuilder(base);
		rect.setLeft(TextUtil.readInt(builder));
		rect.setTop(TextUtil.readInt(builder));
		rect.setRight(TextUtil.readInt(builder));
		rect.setBottom(TextUtil.readInt(builder));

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
