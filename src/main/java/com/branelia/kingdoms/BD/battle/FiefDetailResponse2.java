package com.branelia.kingdoms.BD.battle;

import com.b.a.r;
import com.branelia.kingdoms.BD.core.GlobalState;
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
	public void parse(byte[] temp, int offset) throws Exception {
		ComposedRecord response = new ComposedRecord();
		r.a(temp, response, response);
		owner = Item2.fromData(response.getPosition());
		region = BuildingDetail.fromData(response.getReward());
		hero = Reward2.fromData(response.getCost());
		troopInfo = CityState.fromData(response.getTimer());
		// Order matters here. The reward part is pushed with the hero first. Then region is
		// replaced by the bonus part and pushed with no hero, so the field ends up holding the
		// bonus detail.
		GlobalState.messages.update(hero, region);
		region = BuildingDetail.fromData(response.getBonus());
		GlobalState.messages.update(null, region);
		// Troop info goes to bonusData only after both message updates.
		GlobalState.bonusData.update(troopInfo);
	}

}
