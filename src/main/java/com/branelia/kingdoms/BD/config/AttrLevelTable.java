package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.IntPair;

import java.util.ArrayList;
import java.util.List;

/**
 * The levels offered for each attribute type (type code, level), grouped by code and ordered by
 * level.
 */
public class AttrLevelTable extends ConfigTable {

	@Override
	public Object parseLine(String line) {
		return IntPair.parse(line);
	}

	@Override
	public String getFileName() {
		return "attr_level.csv";
	}

	@Override
	public long getGroupId(Object record) {
		return ((IntPair) record).getFirst();
	}

	@Override
	public long getSortValue(Object record) {
		return ((IntPair) record).getSecond();
	}

	/**
	 * The code's levels; a code without rows takes the numbers of defaults instead (separated by
	 * anything that is not a digit), e.g. "1,5,10" gives 1, 5 and 10.
	 */
	public List<Integer> getLevelList(int code, String defaults) {
		List<Integer> levels = new ArrayList<Integer>();
		for (Object record : findRecords(code)) {
			levels.add(((IntPair) record).getSecond());
		}
		if (levels.isEmpty() && defaults != null) {
			for (String s : defaults.split("\\D+")) {
				if (s.length() > 0)
					levels.add(Integer.valueOf(s));
			}
		}
		return levels;
	}
}
