/*
 * Holds a grid position as a column and a row, which parse fills from a text message or the
 * setters set directly.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class Coordinate {

	private int column;
	private int row;

	/**
	 * Column is read before row. Swapping the reads transposes the coordinate.
	 */
	public static Coordinate parse(String msg) {
		Coordinate coordinate = new Coordinate();
		// The message is copied into one StringBuilder, and that same builder is passed to both
		// readInt calls.
		StringBuilder aMessage = new StringBuilder(msg);
		coordinate.setColumn(TextUtil.readInt(aMessage));
		coordinate.setRow(TextUtil.readInt(aMessage));
		return coordinate;
	}

	public int getColumn() {
		return column;
	}

	public void setColumn(int column) {
		this.column = column;
	}

	public int getRow() {
		return row;
	}

	public void setRow(int row) {
		this.row = row;
	}

}
