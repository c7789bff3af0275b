/*
 * Holds a slot number, a quantity and a title, filled by parse from one text record whose fields
 * are read in turn from a shared StringBuilder.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class ScoredEntry {

	private int slot;
	
	private int quantity;
	
	private String title;
	
	/**
	 * Integer.parseInt throws NumberFormatException on a non-numeric slot or quantity. The title
	 * is the third field.
	 */
	public static ScoredEntry parse(String data) {
		ScoredEntry entry = new ScoredEntry();
		StringBuilder sbs = new StringBuilder(data);
		// Slot must be read first and quantity second; swapping these calls would swap the two
		// numbers without any error, since both are ints.
		entry.setSlot(Integer.parseInt(TextUtil.readString(sbs)));
		entry.setQuantity(Integer.parseInt(TextUtil.readString(sbs)));
		entry.setTitle(TextUtil.readString(sbs));
		return entry;
	}
	
	public int getSlot() {
		return slot;
	}

	public void setSlot(int slot) {
		this.slot = slot;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public int getQuantity() {
		return quantity;
	}
}
