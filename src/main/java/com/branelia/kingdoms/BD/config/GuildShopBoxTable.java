/*
 * Caches guild shop boxes from a CSV file, keyed by id, and filters them against the player's
 * current city level and stamina.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.GuildShopBox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GuildShopBoxTable extends CsvCache{

	@Override
	public Object toKey(Object record) {
		return ((GuildShopBox)record).getId();
	}

	@Override
	public Object parseLine(String record) {
		return GuildShopBox.parse(record);
	}

	@Override
	public String getFileName() {
		return "guild_shop_box.csv";
	}
	
	/**
	 * 0 when the table has not been loaded yet.
	 */
	public int getCount(){
		return entries != null ? entries.size() : 0;
	}
	
	@SuppressWarnings("unchecked")
	public List<GuildShopBox> getAvailableList(){
		List<GuildShopBox> list = new ArrayList<GuildShopBox>();
		// Both limits are read once per call, so the list reflects the player at that moment. A
		// box passes only when both requirements are at or below them: level 5 and stamina 30 pass
		// a box needing 5 and 20.
		int bGLvl = PlayerState.getInstance().getCityLevel();
		int myStamina = CityState.player.getStamina();
		for (GuildShopBox box : (Collection<GuildShopBox>) entries.values()) {
			if(box.getRequiredLevel() <= bGLvl && box.getRequiredStamina() <= myStamina)
				list.add(box);
		}
		return list;
	}

}
