/*
 * Decodes the refresh reply as a FlagInfo into three results. The config becomes an Item2, the
 * detail becomes an Officer that is also registered in CityState.cities, and the enabled flag
 * becomes finished.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.protocol.FlagInfo;

public class HeroRefreshResponse extends BaseResponse {

	private Item2 hero;
	private boolean finished;
	private Officer heroInfo;

	public Item2 getHero() {
		return hero;
	}

	public Officer getHeroInfo() {
		return heroInfo;
	}

	public boolean isFinished() {
		return finished;
	}

	@Override
	public void parseResponse(byte[] data, int len) throws Exception {
		FlagInfo response = new FlagInfo();
		ProtobufIOUtil.mergeFrom(data, response, response);
		this.hero = Item2.fromMessage(response.getConfig());
		heroInfo = Officer.fromResponse(response.getDetail());
		// A null Officer skips registration, and finished is still read afterwards.
		if (heroInfo != null)
			CityState.cities.addHero(heroInfo);
		this.finished = response.isEnabled();
	}

}
