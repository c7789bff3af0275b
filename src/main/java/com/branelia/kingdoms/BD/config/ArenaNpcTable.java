/*
 * Turns the arena NPC rows of one city into garrison units, each built from a row's type id and
 * count. Rows are grouped by city id and ordered by status.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.model.ArenaNpc;
import com.branelia.kingdoms.BD.model.GarrisonUnit;

import java.util.ArrayList;
import java.util.List;

public class ArenaNpcTable extends LazyTable {
	
	public static String fileName = "arena_npc.csv";

	@Override
	public Object parseLine(String line) {
		return ArenaNpc.parse(line);
	}
	
	@Override
	public String getFileName() {
		return fileName;
	}
	
	@SuppressWarnings("unchecked")
	public List<GarrisonUnit> loadFile(int cityId) {
		List<ArenaNpc> list = new ArrayList<ArenaNpc>();
		// The table loads lazily, so this must run before records is read.
		ensureLoaded();
		for (ArenaNpc r : (ArrayList<ArenaNpc>)records) {
			// Only rows with status 1 are used, so a city with no such rows gives an empty list,
			// never null.
			if (r.getCityId() == cityId && r.getStatus() == 1)
				list.add(r);
		}
		List<GarrisonUnit> result = new ArrayList<GarrisonUnit>();
		if(ListUtil.isEmpty(list)){
			return result;
		}
		for (ArenaNpc r : list) {
			result.add(new GarrisonUnit(r.getTypeId(), r.getCount()));
		}
		
		return result;
	}

	@Override
	public long getGroupId(Object r) {
		return ((ArenaNpc)r).getCityId();
	}

	@Override
	public long getSortValue(Object r) {
		return ((ArenaNpc)r).getStatus();
	}
}
