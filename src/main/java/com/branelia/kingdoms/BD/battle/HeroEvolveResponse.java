/*
 * Decodes the evolve reply as an ItemPairInfo and splits it in two: the config part becomes an
 * Item2 and the detail part an Officer, each with its own getter.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.protocol.ItemPairInfo;

public class HeroEvolveResponse extends BaseResponse {

	private Item2 hero;
	private Officer heroInfo;

	public Item2 getHero() {
		return hero;
	}

	public Officer getHeroInfo() {
		return heroInfo;
	}

	@Override
	protected void parseResponse(byte[] data, int len) throws Exception {
		ItemPairInfo response = new ItemPairInfo();
		ProtobufIOUtil.mergeFrom(data, response, response);
		hero = Item2.fromMessage(response.getConfig());
		// The Officer is only stored here and is not added to CityState.cities.
		heroInfo = Officer.fromResponse(response.getDetail());
	}
}
