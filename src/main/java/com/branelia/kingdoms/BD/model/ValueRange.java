/*
 * Holds a base, a maximum and a current value parsed from one comma-separated line; ShopEntry
 * reads only the current value, both to pick a daily discount and to decide its countdown text.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class ValueRange {
	private int baseValue;
	private int maxValue;
	private int currentValue;
	
	/**
	 * CSV order is base, max, current. ShopEntry treats a current value of 100 the same as a
	 * missing range.
	 */
	public static ValueRange parse(String csv){
		StringBuilder csvb = new StringBuilder(csv);
		ValueRange range = new ValueRange();
		// Each readInt consumes the next field from the shared builder, so these three calls must
		// stay in the file's column order.
		range.setBaseValue(TextUtil.readInt(csvb));
		range.setMaxValue(TextUtil.readInt(csvb));
		range.setCurrentValue(TextUtil.readInt(csvb));
		return range;
	}
	
	public int getCurrentValue() {
		return currentValue;
	}
	public void setCurrentValue(int currentValue) {
		this.currentValue = currentValue;
	}
	public int getBaseValue() {
		return baseValue;
	}
	public void setBaseValue(int baseValue) {
		this.baseValue = baseValue;
	}
	public int getMaxValue() {
		return maxValue;
	}
	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}
}
