/*
 * Name-keyed cache of mm_channel_mapping.csv whose only lookup, getChannelValue, yields the count
 * stored for a name.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.NamedCount2;

public class ChannelMapping extends CsvCache{

	@Override
	public Object toKey(Object value) {
		return ((NamedCount2)value).getName();
	}

	@Override
	public Object parseLine(String line) {
		return NamedCount2.parse(line);
	}

	@Override
	public String getFileName() {
		return "mm_channel_mapping.csv";
	}
	
	/**
	 * Returns 0 both when entries is still null and when the name is absent, so a stored count of
	 * 0 looks the same as a missing row.
	 */
	public int getChannelValue(String key){
		return entries!=null&&entries.containsKey(key)?((NamedCount2)entries.get(key)).getCount():0;
	}

}
