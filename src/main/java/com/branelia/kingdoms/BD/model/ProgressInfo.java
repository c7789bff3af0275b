/*
 * Parses a text row into a progress value: current, total and a label, with getters and setters
 * over the three fields.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class ProgressInfo {
	private String label;
	private int current;
	private int total;

	/**
	 * The reads take the columns in order, current, total, then label; swapping two calls swaps
	 * which column lands in which field.
	 */
	public static ProgressInfo parse(String text) {
		ProgressInfo info = new ProgressInfo();
		StringBuilder content = new StringBuilder(text);
		info.setCurrent(TextUtil.readInt(content));
		info.setTotal(TextUtil.readInt(content));
		info.setLabel(TextUtil.readString(content));
		return info;
	}

	public int getTotal() {
		return this.total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getCurrent() {
		return this.current;
	}

	public void setCurrent(int current) {
		this.current = current;
	}

	public String getLabel() {
		return this.label;
	}
}
