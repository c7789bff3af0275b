/*
 * Supplies CsvCache with the file name, a parser that turns each line into a CoordinateInfo, and
 * the key for each parsed row.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.CoordinateInfo;

public class BookPropTable extends CsvCache {

	public static String fileName = "book_prop.csv";

	/**
	 * Each parsed row is keyed by its region id.
	 */
	@Override
	public Object toKey(Object value) {
		CoordinateInfo item = (CoordinateInfo) value;
		return item.getRegionId();
	}

	@Override
	public Object parseLine(String line) {
		// toKey casts whatever this returns, so both methods must keep using CoordinateInfo.
		return CoordinateInfo.parse(line);
	}

	@Override
	public String getFileName() {
		return fileName;
	}
}
