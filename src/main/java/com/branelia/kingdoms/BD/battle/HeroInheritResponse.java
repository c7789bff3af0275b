/*
 * Decodes the inherit reply as an ItemPairDetail, turning the config into an Item2 and the detail
 * into an Officer.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.protocol.ItemPairDetail;

public class HeroInheritResponse extends BaseResponse {
	private Officer heroInfo;
	private Item2 hero;

	public Item2 getHero() {
		return hero;
	}

	public Officer getHeroInfo() {
		return heroInfo;
	}

	@Override
	public void parseResponse(byte[] data, int len) throws Exception {
		ItemPairDetail response = new ItemPairDetail();
		ProtobufIOUtil.mergeFrom(data, response, response);
		hero = Item2.fromMessage(response.getConfig());
		heroInfo = Officer.fromResponse(response.getDetail());
		// The Officer is added to the shared CityState.cities store only when conversion yields
		// one; a null leaves the store untouched, and getHeroInfo then returns null.
		if (heroInfo != null)
			CityState.cities.addHero(heroInfo);
	}
}
