/*
 * Reads building_status.csv, turning each line into a Vitals record and keying the cached rows by
 * that record's hp value.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.Vitals;

public class BuildingStatus extends CsvCache{

	@Override
	public Object toKey(Object value) {
		return ((Vitals)value).getHp();
	}

	@Override
	public Object parseLine(String line) {
		return Vitals.parse(line);
	}

	@Override
	public String getFileName() {
		return "building_status.csv";
	}
	
}
