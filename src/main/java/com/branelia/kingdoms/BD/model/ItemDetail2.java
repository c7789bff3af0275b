/*
 * Plain record of a kind, level and weight with three text fields, filled by parse from one config
 * line and then only read through its getters.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class ItemDetail2 {
	private int kind;
	private int level;
	private int weight;
	private String title;
	private String subtitle;
	private String note;

	/**
	 * Reads three integers and then three strings from a single buffer, in that fixed order. A
	 * line whose columns are ordered differently would assign values to the wrong fields.
	 */
	public static ItemDetail2 parse(String line) {
		ItemDetail2 detail = new ItemDetail2();
		StringBuilder builder = new StringBuilder(line);
		detail.setKind(TextUtil.readInt(builder));
		detail.setLevel(TextUtil.readInt(builder));
		detail.setWeight(TextUtil.readInt(builder));
		detail.setTitle(TextUtil.readString(builder));
		detail.setSubtitle(TextUtil.readString(builder));
		detail.setNote(TextUtil.readString(builder));
		return detail;
	}

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getTitle() {
		return title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getNote() {
		return note;
	}

}
