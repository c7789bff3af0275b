/*
 * Decodes the progress-identify reply as a ResourcePairInfo, converting its detail into an Officer
 * and its config into an Item2, each exposed by a getter.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.protocol.ResourcePairInfo;

public class HeroProgressIdentifyResponse extends BaseResponse {

	private Item2 hero;
	private Officer heroInfo;

	public Item2 getHero() {
		return hero;
	}

	public Officer getHeroInfo() {
		return heroInfo;
	}

	@Override
	public void parseResponse(byte[] data, int len) throws Exception {
		ResourcePairInfo response = new ResourcePairInfo();
		ProtobufIOUtil.mergeFrom(data, response, response);
		// Neither result is added to CityState.cities here; both are only stored.
		heroInfo = Officer.fromResponse(response.getDetail());
		hero = Item2.fromMessage(response.getConfig());
	}
}
