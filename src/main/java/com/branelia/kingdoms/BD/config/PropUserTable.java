/*
 * Keys prop_user.csv rows by their max value rather than by an id, so two rows with equal max
 * share one key.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.RangeConfig;

public class PropUserTable extends CsvCache {


	@Override
	public Object toKey(Object obj) {
		return ((RangeConfig)obj).getMax();
	}

	@Override
	public Object parseLine(String line) {
		return RangeConfig.parse(line);
	}

	@Override
	public String getFileName() {
		return "prop_user.csv";
	}

}
