package com.branelia.kingdoms.BD.battle;

import com.b.a.r;
import com.branelia.kingdoms.BD.core.GlobalState;
import com.branelia.kingdoms.BD.model.CityState;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Reward2;
import com.branelia.kingdoms.BD.protocol.TripleRecord;

public class FiefInfoResponse extends BaseResponse {
	private Item2 owner;
	private CityState troopInfo;
	private Reward2 hero;
	
	public Item2 getOwner() {
		return owner;
	}

	@Override
	public void parse(byte[] temp, int offset) throws Exception {
		TripleRecord response = new TripleRecord();
		r.a(temp, response, response);
		// The position, timer and cost parts are all read unconditionally; no has-flag is checked.
		owner = Item2.fromData(response.getPosition());
		troopInfo = CityState.fromData(response.getTimer());
		hero = Reward2.fromData(response.getCost());
		// bonusData is updated before messages.
		GlobalState.bonusData.update(troopInfo);
		GlobalState.messages.update(hero, null);
	}

}
