/*
 * Decodes the rune skill destroy reply as a HeaderSummaryMessage, giving an Item2 from the header
 * and an Officer from the detail. The Officer is registered in CityState.cities when one results.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.protocol.HeaderSummaryMessage;

public class HeroRuneSkillDestroyResponse extends BaseResponse {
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
		HeaderSummaryMessage response = new HeaderSummaryMessage();
		ProtobufIOUtil.mergeFrom(data, response, response);
		hero = Item2.fromMessage(response.getHeader());
		heroInfo = Officer.fromResponse(response.getDetail());
		// A null Officer is not registered and raises no error; getHeroInfo then returns null.
		if (heroInfo != null)
			CityState.cities.addHero(heroInfo);
	}

}
