/*
 * Tells its CsvCache base which file to read (hero_rune_type.csv), how to parse each line
 * (RuneType.parse) and which key to use (the rune type id); getAllTypes then reads the base's
 * entries map directly.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.RuneType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HeroRuneTypeTable extends CsvCache{
	/**
	 * Public and non-final, so other code can reassign the name that getFileName returns.
	 */
	public static String fileName = "hero_rune_type.csv";
	
	
	@Override
	public Object toKey(Object obj) {
		return ((RuneType)obj).getId();
	}

	@Override
	public Object parseLine(String line) {
		return RuneType.parse(line);
	}

	@Override
	public String getFileName() {
		return fileName;
	}
	
	/**
	 * Copies every cached rune type into a new list; order follows the map's iteration, not id
	 * order.
	 */
	public List<RuneType> getAllTypes(){
		List<RuneType> list = new ArrayList<RuneType>();
		// No load step runs here, so the list holds only what the base map already holds at call
		// time.
		Set<Map.Entry<Object, Object>> allEntity = entries.entrySet();
		Iterator it = allEntity.iterator();
		while(it.hasNext()){
			Map.Entry entry = (Map.Entry)it.next();
			RuneType runeType = (RuneType)entry.getValue();
			list.add(runeType);
		}
		return list;
	}

}
