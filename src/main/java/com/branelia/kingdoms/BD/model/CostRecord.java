/*
 * Holds one cost row built by parse, which reads six columns in turn from one shared builder, so
 * each read takes the next column and the call order fixes which field gets which value.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class CostRecord {
	/**
	 * Count is the only field of this class with a getter.
	 */
	private int count;
	private int slot;
	private int level;
	private int value;
	private String label;
	private String tip;

	/**
	 * Columns in order: count, slot, level, value, label, tip.
	 */
	public static CostRecord parse(String source) {
		// Reading columns from this builder leaves the source string unchanged, since the builder
		// holds its own copy.
		StringBuilder builder = new StringBuilder(source);
		CostRecord data = new CostRecord();
		data.setCount(TextUtil.readInt(builder));
		// Integer division drops the remainder: 250 gives slot 2, and 99 gives 0.
		data.setSlot(TextUtil.readInt(builder) / 100);
		data.setLevel(TextUtil.readInt(builder));
		data.setValue(TextUtil.readInt(builder));
		data.setLabel(TextUtil.readString(builder));
		data.setTip(TextUtil.readString(builder));
		return data;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setSlot(int slot) {
		this.slot = slot;
	}
}
