/*
 * Decodes a ComposedRecord reply into an owner, two building details, a reward and a city state,
 * and pushes them into the shared config CityState holders.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.BuildingDetail;
import com.branelia.kingdoms.BD.model.CityState;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Reward2;
import com.branelia.kingdoms.BD.protocol.ComposedRecord;

public class FiefDetailResponse2 extends BaseResponse {
	private Item2 owner;
	private BuildingDetail region;
	private Reward2 hero;
	private CityState troopInfo;
	
	public Item2 getOwner() {
		return owner;
	}

	@Override
	public void parseResponse(byte[] temp, int offset) throws Exception {
		ComposedRecord response = new ComposedRecord();
		ProtobufIOUtil.mergeFrom(temp, response, response);
		owner = Item2.fromMessage(response.getPosition());
		region = BuildingDetail.parse(response.getReward());
		hero = Reward2.fromMessage(response.getCost());
		troopInfo = CityState.fromMessage(response.getTimer());
		// The reward detail is paired with hero; the region field is then overwritten by the bonus
		// detail, which is queued with no reward, so region ends holding the bonus.
		com.branelia.kingdoms.BD.config.CityState.messages.add(hero, region);
		region = BuildingDetail.parse(response.getBonus());
		com.branelia.kingdoms.BD.config.CityState.messages.add(null, region);
		com.branelia.kingdoms.BD.config.CityState.bonusData.copyFrom(troopInfo);
	}

}
