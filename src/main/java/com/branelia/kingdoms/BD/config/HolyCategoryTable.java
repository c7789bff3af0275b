/*
 * Gives its CsvCache base the holy_category.csv file, the HolyCategory parser and the id key, then
 * offers a count and a full list, both read straight from the base's entries map.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.HolyCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HolyCategoryTable extends CsvCache {

	@Override
	public Object toKey(Object item) {
		return ((HolyCategory)item).getId();
	}

	@Override
	public Object parseLine(String line) {
		return HolyCategory.parse(line);
	}

	@Override
	public String getFileName() {
		return "holy_category.csv";
	}
	
	/**
	 * Counts cached entries without any load step.
	 */
	public int getCount(){
		int count = 0;
		HashMap items = entries;
		count = items.size();
		return count;
	}
	
	/**
	 * List order is the order of getKeys().
	 */
	public List<HolyCategory> getAllCategories(){
		Object[] keys = getKeys();
		List<HolyCategory> list = new ArrayList<HolyCategory>();
		for(Object key : keys){
			// A key that getKeys returns but entries lacks adds null to the list instead of
			// throwing.
			HolyCategory category = (HolyCategory)entries.get(key);
			list.add(category);
		}
		return list;
	}
	

}
