/*
 * Decodes an honor-rank hero reply as a DetailHeaderMessage. The detail becomes an Officer that is
 * both kept and added to the shared CityState.cities store, and the header becomes an Item2.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.protocol.DetailHeaderMessage;

public class HeroHonorRankInfoResponse extends BaseResponse {
	private Officer heroInfo;
	private Item2 hero;

	public Officer getHeroInfo() {
		return heroInfo;
	}

	@Override
	protected void parseResponse(byte[] data, int len) throws Exception {
		DetailHeaderMessage response = new DetailHeaderMessage();
		ProtobufIOUtil.mergeFrom(data, response, response);
		heroInfo = Officer.fromResponse(response.getDetail());
		// Registration runs before the header is decoded, so the shared store already holds the
		// hero even if the header conversion later throws.
		CityState.cities.addHero(heroInfo);
		hero = Item2.fromMessage(response.getHeader());
	}

	public Item2 getHero() {
		return hero;
	}

}
