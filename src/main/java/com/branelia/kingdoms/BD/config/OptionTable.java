package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.IntPair;

import java.util.ArrayList;
import java.util.List;

/**
 * Options offered for each total (total, option), grouped by total and ordered by option.
 */
public class OptionTable extends ConfigTable {

	@Override
	public Object parseLine(String line) {
		return IntPair.parse(line);
	}

	@Override
	public String getFileName() {
		return "option.csv";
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
	 * Empty when the total has no rows.
	 */
	public List<Integer> getOptions(int total) {
		List<Integer> options = new ArrayList<Integer>();
		for (Object record : findRecords(total)) {
			options.add(((IntPair) record).getSecond());
		}
		return options;
	}
}
