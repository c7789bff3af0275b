/*
 * Caches hero items from a CSV file, keyed by id, and offers the tradable ones ordered by max
 * stack.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.ItemInfo2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PropHeroTable extends CsvCache{

	@Override
	public Object toKey(Object record) {
		// Rows that share an id leave one entry.
		return ((ItemInfo2)record).getId();
	}

	@Override
	public Object parseLine(String record) {
		return ItemInfo2.parse(record);
	}

	@Override
	public String getFileName() {
		return "prop_hero.csv";
	}

	/**
	 * Only tradable items, in a new list sorted by ascending max stack.
	 */
	public List<ItemInfo2> getVisibleList() {
		List<ItemInfo2> list = new ArrayList<ItemInfo2>();
		@SuppressWarnings("unchecked")
		Set<Map.Entry<Object, Object>> entrys = this.entries.entrySet();
		// Walks the cached map's entries and drops untradable items before sorting.
		for (Map.Entry<Object, Object> entry : entrys) {
			ItemInfo2 info = (ItemInfo2) entry.getValue();
			if(info.isTradable())
				list.add(info);
		}
		Collections.sort(list, new Comparator<ItemInfo2>() {
			@Override
			public int compare(ItemInfo2 o1, ItemInfo2 o2) {
				// Subtraction gives ascending order: stacks 10 and 99 compare as -89, so 10 comes
				// first. Ties keep their map order because Collections.sort is stable.
				return o1.getMaxStack()-o2.getMaxStack();
			}
		});
		return list;
	}
}
