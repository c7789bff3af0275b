/*
 * Decodes a hero rank reply as a ResourceDetailInfo. The config becomes the Item2 returned by
 * getHero, while the detail becomes an Officer that is added to CityState.cities and not kept.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.protocol.ResourceDetailInfo;

public class HeroRankInfoResponse extends BaseResponse {

	private Item2 hero;

	public Item2 getHero() {
		return hero;
	}

	@Override
	protected void parseResponse(byte[] data, int len) throws Exception {
		ResourceDetailInfo response = new ResourceDetailInfo();
		ProtobufIOUtil.mergeFrom(data, response, response);
		this.hero = Item2.fromMessage(response.getConfig());
		Officer officer = Officer.fromResponse(response.getDetail());
		CityState.cities.addHero(officer);
	}

}
