/*
 * Three-dimension size read from a text message, one integer each for height, width and depth.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class GridSize {

	private int height;
	private int width;
	private int depth;

	/**
	 * The same buffer feeds all three reads, so their order fixes the field order in the message:
	 * height, then width, then depth.
	 */
	public static GridSize parse(String msg) {
		GridSize size = new GridSize();
		StringBuilder aMessage = new StringBuilder(msg);
		size.setHeight(TextUtil.readInt(aMessage));
		size.setWidth(TextUtil.readInt(aMessage));
		size.setDepth(TextUtil.readInt(aMessage));
		return size;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getDepth() {
		return depth;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

}
