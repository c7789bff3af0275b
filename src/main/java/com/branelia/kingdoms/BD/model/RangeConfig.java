/*
 * Config record of four integers named max, min, step and rate, built from one delimited line.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class RangeConfig {
	private int max;
	private int min;
	private int step;
	private int rate;

	/**
	 * Reads four integers in sequence from the same buffer, so the line must list its columns in
	 * the order these calls consume them.
	 */
	public static RangeConfig parse(String line) {
		RangeConfig config = new RangeConfig();
		StringBuilder builder = new StringBuilder(line);
		config.setMax(TextUtil.readInt(builder));
		config.setMin(TextUtil.readInt(builder));
		config.setStep(TextUtil.readInt(builder));
		config.setRate(TextUtil.readInt(builder));
		return config;
	}

	public int getMin() {
		return max;
	}

	public void setMin(int max) {
		this.max = max;
	}

	public int getMax() {
		return min;
	}

	public void setMax(int min) {
		this.min = min;
	}

	public int getStep() {
		return step;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

}
