package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * The guild donation amounts: one row of first and second amount. A later row replaces the
 * values of an earlier one.
 */
public class DonateConfigTable extends CsvCache {

	private int firstDonateAmount;
	private int secondDonateAmount;

	@Override
	public Object toKey(Object record) {
		return "donate_config";
	}

	@Override
	public Object parseLine(String line) {
		StringBuilder sb = new StringBuilder(line);
		firstDonateAmount = TextUtil.readInt(sb);
		secondDonateAmount = TextUtil.readInt(sb);
		return line;
	}

	@Override
	public String getFileName() {
		return "donate_config.csv";
	}

	public int getFirstDonateAmount() {
		return firstDonateAmount;
	}

	public int getSecondDonateAmount() {
		return secondDonateAmount;
	}
}
