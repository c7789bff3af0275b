/*
 * Lazily loaded map of ItemDetail rows from holy_prop.csv, keyed by item id and loaded on the
 * first getEntry.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.ItemDetail;

public class HolyPropTable extends LazyMapTable{

	@Override
	public Object toKey(Object item) {
		return ((ItemDetail)item).getId();
	}

	@Override
	public Object parseLine(String line) {
		return ItemDetail.parse(line);
	}

	@Override
	public String getFileName() {
		return "holy_prop.csv";
	}

}
