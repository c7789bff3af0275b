/*
 * Map table loaded from building_store.csv that parses each line as a Capacity and keys it by its
 * base value.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.Capacity;

public class BuildingStore extends LazyMapTable{

	@Override
	public Object toKey(Object value) {
		return ((Capacity)value).getBase();
	}

	@Override
	public Object parseLine(String line) {
		return Capacity.parse(line);
	}

	@Override
	public String getFileName() {
		return "building_store.csv";
	}
}
