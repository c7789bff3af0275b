/*
 * Parses a speed record holding level, duration and cost from text.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class SpeedInfo {
	private int level;
	private int duration;
	private int cost;

	/**
	 * Reads eight fields in order from one buffer: level first, five skipped fields, then duration
	 * and cost. The number of skips must match the text layout, or duration and cost come from the
	 * wrong fields.
	 */
	public static SpeedInfo parse(String text) {
		SpeedInfo info = new SpeedInfo();
		StringBuilder content = new StringBuilder(text);
		info.setLevel(TextUtil.readInt(content));
		// skip five unused fields
		TextUtil.readString(content);
		TextUtil.readString(content);
		TextUtil.readString(content);
		TextUtil.readString(content);
		TextUtil.readString(content);
		info.setDuration(TextUtil.readInt(content));
		info.setCost(TextUtil.readInt(content));
		return info;
	}

	public int getLevel() {
		return this.level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getDuration() {
		return this.duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getCost() {
		return this.cost;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}
}
