package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.ItemConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Unit and item models (name, rank, costs, slots, combat values, build time, upkeep), keyed by id.
 */
public class ModelTable extends CsvCache {

	@Override
	public Object toKey(Object obj) {
		return ((ItemConfig) obj).getId();
	}

	@Override
	public Object parseLine(String line) {
		return ItemConfig.parse(line);
	}

	/**
	 * The model of this id, or null when there is none.
	 */
	public ItemConfig get(int id) {
		return (ItemConfig) entries.get(id);
	}

	/**
	 * The models of this type (rank column), in no set order.
	 */
	public List<ItemConfig> getByType(int type) {
		List<ItemConfig> list = new ArrayList<ItemConfig>();
		for (Object o : entries.values())
			if (((ItemConfig) o).getRank() == type)
				list.add((ItemConfig) o);
		return list;
	}

	/**
	 * The model of the same type one tier above, or null at the highest tier.
	 */
	public ItemConfig getNextLevel(ItemConfig current) {
		for (ItemConfig c : getByType(current.getRank()))
			if (c.getTier() == current.getTier() + 1)
				return c;
		return null;
	}

	@Override
	public String getFileName() {
		return "model.csv";
	}
}
