/*
 * Decodes a MultiRecord reply whose parts are each optional, storing the count as version and
 * forwarding present parts into the shared config CityState holders.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.BuildingDetail;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.Reward2;
import com.branelia.kingdoms.BD.protocol.MultiRecord;

public class FiefUpdateResponse extends BaseResponse {
	private long version;
	private Officer region;
	private Item2 lord;
	private BuildingDetail troop = null;
	private Reward2 hero = null;
	
	public Item2 getLord() {
		return lord;
	}

	@Override
	public void parseResponse(byte[] temp, int offset) throws Exception {
		MultiRecord response = new MultiRecord();
		ProtobufIOUtil.mergeFrom(temp, response, response);
		version = response.getCount();
		// Each part is read only if present; absent ones leave their fields null on a fresh
		// instance.
		if (response.hasPosition()) {
			lord = Item2.fromMessage(response.getPosition());
		}
		if (response.hasResource()) {
			region = Officer.fromResponse(response.getResource());
			CityState.cities.addHero(region);
		}
		if (response.hasReward()) {
			troop = BuildingDetail.parse(response.getReward());
		}
		if (response.hasCost()) {
			hero = Reward2.fromMessage(response.getCost());
		}
		// Runs whether or not reward and cost were present, so either argument may be null.
		CityState.messages.add(hero, troop);
	}
}
