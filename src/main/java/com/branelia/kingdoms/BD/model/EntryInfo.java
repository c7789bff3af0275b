package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.CityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the server's entry list.
 */
public class EntryInfo {
	private CityInfo data;

	/** One entry per item, in list order; null gives an empty list. */
	public static List<EntryInfo> fromData(List<CityInfo> list) {
		List<EntryInfo> result = new ArrayList<EntryInfo>();
		if (list == null)
			return result;
		for (CityInfo c : list) {
			EntryInfo e = new EntryInfo();
			e.data = c;
			result.add(e);
		}
		return result;
	}
}
