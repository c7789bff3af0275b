/*
 * Reads building_type.csv into Message2 rows cached under their type, and getSortedTypes returns
 * those cached rows as a new list in ascending type order.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.Message2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BuildingType extends CsvCache{

	@Override
	public Object toKey(Object value) {
		return ((Message2)value).getType();
	}

	@Override
	public Object parseLine(String line) {
		return Message2.parse(line);
	}

	@Override
	public String getFileName() {
		return "building_type.csv";
	}
	
	@SuppressWarnings("unchecked")
	public List<Message2> getSortedTypes() {
		// A fresh list is built on each call, so sorting it never reorders the cached entries.
		List<Message2> list = new ArrayList<Message2>();
		list.addAll((Collection<? extends Message2>) entries.values());
		// Collections.sort is stable, so equal types keep the map's iteration order.
		Collections.sort(list,new Comparator(){

			@Override
			public int compare(Object o1, Object o2) {
				return compareByType((Message2)o1,(Message2)o2);
			}
			
			public int compareByType(Message2 o1,Message2 o2){
				// Negative when o1 has the smaller type, so smaller types come first; types 3 and
				// 5 give -2.
				return o1.getType()-o2.getType();
			}
		});
		return list;
	}
}
