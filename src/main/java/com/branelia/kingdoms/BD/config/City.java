/*
 * Parses prop_city.csv into GeoPoint rows, grouping them by subtype and ordering the rows inside
 * each group by their type code.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.GeoPoint;

public class City extends LazyTable{

	@Override
	public Object parseLine(String line) {
		return GeoPoint.parse(line);
	}

	@Override
	public String getFileName() {
		return "prop_city.csv";
	}

	@Override
	public long getGroupId(Object record) {
		return ((GeoPoint)record).getSubtype();
	}

	@Override
	public long getSortValue(Object record) {
		return ((GeoPoint)record).getTypeCode();
	}

}
