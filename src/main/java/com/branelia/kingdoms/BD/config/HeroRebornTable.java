/*
 * Lazily loaded table of RebornRecipe rows from hero_reborn_id.csv, grouped by recipe id and
 * ordered within each group by the recipe's sort value.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.RebornRecipe;

public class HeroRebornTable extends LazyTable {

	@Override
	public Object parseLine(String line) {
		return RebornRecipe.parse(line);
	}

	@Override
	public String getFileName() {
		return "hero_reborn_id.csv";
	}

	@Override
	public long getGroupId(Object obj) {
		return ((RebornRecipe)obj).getId();
	}

	@Override
	public long getSortValue(Object obj) {
		return ((RebornRecipe)obj).getSortValue();
	}

}
