package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class IntRange {
	private int min;
	private int max;
	private int step;
	private int rate;

	/**
	 * Reads min, max, step, rate in that order.
	 */
	public static IntRange parse(String base) {
		IntRange range = new IntRange();
		StringBuilder builder = new StringBuilder(base);
		range.setMin(TextUtil.readInt(builder));
		range.setMax(TextUtil.readInt(builder));
		range.setStep(TextUtil.readInt(builder));
		range.setRate(TextUtil.readInt(builder));

		return range;
	}

	public int getMin() {
		return min;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public int getMax() {
		return max;
	}

	public void setMax(int max) {
		this.max = max;
	}

	public int getStep() {
		return step;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public int getRate() {
		return rate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	/**
	 * Both ends are inclusive. Example: min 5, max 10 accepts 5 and 10 and rejects 11.
	 */
	public boolean contains(int value) {
		return value >= min && value <= max;
	}

	/**
	 * As a protection row (level range min..max): the share of resources that can still be
	 * plundered (100 = no protection) and the troop revival rate (100 = no bonus).
	 */
	public int getMoneyPercent() {
		return step;
	}

	public int getTroopPercent() {
		return rate;
	}
}
