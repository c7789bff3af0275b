/*
 * Requests one page of hero records for a caller-built ItemAttributes query. It sends the
 * attributes and texts to requestTroopList and stores the converted records as the page items, the
 * same path HeroQueryByIdCommand uses.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.model.ItemAttributes;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;

public class HeroQueryCommand extends ChatInfo {
	public HeroQueryCommand(ItemAttributes query) {
		this.query = query;
	}
	
	private ItemAttributes query;
	
	@Override
	public void execute(PagedList data) throws GameException {
		// The query is held by reference and read on each execute call, so changes made to it
		// after construction affect later pages.
		data.setItems(CityState.toBuildingRecords(GameServerApi.getInstance().requestTroopList(data, query.getAttributes(), query.getTexts())));
	}
}
