/*
 * Drop entry with a kind, amount, minimum and text, built from one config line. Its kind field has
 * no getter here.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class ItemDrop {
	private int kind;
	private int amount;
	private int min;
	private String text;

	/**
	 * Reads three integers and then one string in sequence, so the column order of the line
	 * decides which field gets which value.
	 */
	public static ItemDrop parse(String line) {
		StringBuilder buffer = new StringBuilder(line);
		ItemDrop drop = new ItemDrop();
		drop.setKind(TextUtil.readInt(buffer));
		drop.setAmount(TextUtil.readInt(buffer));
		drop.setMin(TextUtil.readInt(buffer));
		drop.setText(TextUtil.readString(buffer));
		return drop;
	}

	public int getAmount() {
		return this.amount;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getMin() {
		return this.min;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String getText() {
		return text;
	}

	public void setMin(int min) {
		this.min = min;
	}

}
