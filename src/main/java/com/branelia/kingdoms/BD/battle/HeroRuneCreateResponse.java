/*
 * Decodes a rune-create reply as a HeaderItemListMessage. Each listed item becomes an Officer that
 * is registered in CityState.cities and collected in heroInfoList, and the header becomes an
 * Item2.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.protocol.HeaderItemListMessage;
import com.branelia.kingdoms.BD.protocol.ItemContainer;

import java.util.ArrayList;
import java.util.List;

public class HeroRuneCreateResponse extends BaseResponse {
	private List<Officer> heroInfoList;
	private Item2 hero;

	public Item2 getHero() {
		return hero;
	}

	public List<Officer> getHeroInfoList() {
		return heroInfoList;
	}

	@Override
	protected void parseResponse(byte[] data, int len) throws Exception {
		HeaderItemListMessage resp = new HeaderItemListMessage();
		ProtobufIOUtil.mergeFrom(data, resp, resp);
		// A new list is made on each parse, so an empty reply yields an empty list rather than
		// null or stale entries.
		heroInfoList = new ArrayList<Officer>();
		// The count check skips the loop when there are no items; three items, for example, give
		// three registrations and a list of size three in reply order.
		if (resp.getItemCount() > 0) {
			for (ItemContainer heroDetail : resp.getItemList()) {
				Officer heroInfo = Officer.fromResponse(heroDetail);
				CityState.cities.addHero(heroInfo);
				heroInfoList.add(heroInfo);
			}
		}
		hero = Item2.fromMessage(resp.getHeader());
	}
}
