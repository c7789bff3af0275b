/*
 * Decodes a TripleRecord reply into the owner, a city state and a reward, then publishes the
 * latter two into the shared config CityState holders.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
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
	public void parseResponse(byte[] temp, int offset) throws Exception {
		TripleRecord response = new TripleRecord();
		ProtobufIOUtil.mergeFrom(temp, response, response);
		owner = Item2.fromMessage(response.getPosition());
		troopInfo = CityState.fromMessage(response.getTimer());
		hero = Reward2.fromMessage(response.getCost());
		// The config CityState is spelled in full because the model CityState is imported; hero is
		// queued with no building detail.
		com.branelia.kingdoms.BD.config.CityState.bonusData.copyFrom(troopInfo);
		com.branelia.kingdoms.BD.config.CityState.messages.add(hero, null);
	}

}
