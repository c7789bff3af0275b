/*
 * Supplies CsvCache with the file name, parse step and key for event_info.csv: each line becomes a
 * GambleInfo, so one id can hold a separate card at each level.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.GambleInfo;

/**
 * Divination cards, keyed by id and level together (combineKey).
 */
public class EventInfo2 extends CsvCache {

	@Override
	public Object toKey(Object obj) {
		return combineKey(((GambleInfo) obj).getId(), ((GambleInfo) obj).getLevel());
	}

	@Override
	public Object parseLine(String line) {
		return GambleInfo.parse(line);
	}

	@Override
	public String getFileName() {
		return "event_info.csv";
	}
}
