/*
 * Decodes a manor refresh reply as an ArmyInfo and turns its header into the reward. It then feeds
 * the shared config CityState: the prior bonusData entry and the new fief and castle go to
 * messages, and the new city is copied into bonusData.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.BuildingDetail;
import com.branelia.kingdoms.BD.model.CityState;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Reward2;
import com.branelia.kingdoms.BD.protocol.ArmyInfo;

public class ManorRefreshResponse extends BaseResponse{

	private Item2 reward;
	
	public Item2 getReward(){
		return reward;
	}
	@Override
	public void parseResponse(byte[] body, int startIndex) throws Exception {
		ArmyInfo msg = new ArmyInfo();
		ProtobufIOUtil.mergeFrom(body,msg,msg);
		this.reward = Item2.fromMessage(msg.getHeader());
		CityState city = CityState.fromMessage(msg.getVector());
		// Read before the final copyFrom, so messages gets the state from before this reply.
		com.branelia.kingdoms.BD.config.CityState.messages.add(com.branelia.kingdoms.BD.config.CityState.bonusData.getCurrent());
		Reward2 fief = Reward2.fromMessage(msg.getUnit());
		BuildingDetail castle = BuildingDetail.parse(msg.getPosition());
		com.branelia.kingdoms.BD.config.CityState.messages.add(fief,castle);
		com.branelia.kingdoms.BD.config.CityState.bonusData.copyFrom(city);
	}

}
