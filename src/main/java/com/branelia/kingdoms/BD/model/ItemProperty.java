/*
 * Stores one item configuration row: parse copies twelve text columns into fields through
 * TextUtil, taking each column in turn from one shared builder, so the read order alone decides
 * which field gets which value. Being Serializable, instances carry all twelve fields when
 * serialized.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

import java.io.Serializable;

/**
 * One item configuration row. The fields are protected, so subclasses in this package or elsewhere
 * can read them directly.
 */
public class ItemProperty implements Serializable {
	protected int code;
	protected String text;
	protected String desc;
	/**
	 * Icon, extra and priority have setters but no getter here, so other code reaches their values
	 * only through the protected fields.
	 */
	protected String icon;
	protected int amount;
	protected int rate;
	protected int cap;
	protected int duration;
	protected int cooldown;
	protected int range;
	protected int extra;
	protected int priority;

	/**
	 * Twelve columns in order: code, text, desc, icon, then amount, rate, cap, duration, cooldown,
	 * range, extra and priority. Reordering a read shifts every later field.
	 */
	public static ItemProperty parse(String source) {
		// Parse always creates a plain ItemProperty, not a subclass, so a subclass that wants its
		// own type from a row needs its own parsing.
		ItemProperty data = new ItemProperty();
		// The builder holds a copy of the source, so consuming columns from it leaves the source
		// string unchanged.
		StringBuilder builder = new StringBuilder(source);
		data.setCode(TextUtil.readInt(builder));
		data.setText(TextUtil.readString(builder));
		data.setDesc(TextUtil.readString(builder));
		data.setIcon(TextUtil.readString(builder));
		// After the int code and the three text columns, the remaining eight columns are all read
		// as ints.
		data.setAmount(TextUtil.readInt(builder));
		data.setRate(TextUtil.readInt(builder));
		data.setCap(TextUtil.readInt(builder));
		data.setDuration(TextUtil.readInt(builder));
		data.setCooldown(TextUtil.readInt(builder));
		data.setRange(TextUtil.readInt(builder));
		data.setExtra(TextUtil.readInt(builder));
		data.setPriority(TextUtil.readInt(builder));
		return data;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public int getRate() {
		return rate;
	}

	public void setExtra(int extra) {
		this.extra = extra;
	}

	public int getCap() {
		return cap;
	}

	public void setCap(int cap) {
		this.cap = cap;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getCooldown() {
		return cooldown;
	}

	public void setCooldown(int cooldown) {
		this.cooldown = cooldown;
	}

	public int getRange() {
		return range;
	}

	public void setRange(int range) {
		this.range = range;
	}
}
