/*
 * Requests one page of hero records for a single id. The constructor places rid into attribute S
 * of a new ItemAttributes. execute passes that query's attributes and texts, together with the
 * paging object, to requestTroopList, converts the response with toBuildingRecords, and stores the
 * result as the page's items.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.model.ItemAttributes;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;

public class HeroQueryByIdCommand extends ChatInfo {
	/**
	 * Only attribute S is set here; every other query field keeps the default from ItemAttributes.
	 */
	public HeroQueryByIdCommand(int rid) {
		query = new ItemAttributes();
		query.setAttrS(rid);
	}
	
	private ItemAttributes query;
	
	@Override
	public void execute(PagedList data) throws GameException {
		data.setItems(CityState.toBuildingRecords(GameServerApi.getInstance().requestTroopList(data, query.getAttributes(), query.getTexts())));
	}
}
