/*
 * Decodes a manor move reply as a MapSnapshot. It records the position and target building details
 * in the config CityState messages, then copies the new vector position into bonusData.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.BuildingDetail;
import com.branelia.kingdoms.BD.model.CityState;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Reward2;
import com.branelia.kingdoms.BD.protocol.MapSnapshot;

public class ManorMoveResponse extends BaseResponse
{
	private Item2 reward;
	private CityState manor;
	private Reward2 fief;
	private BuildingDetail castle;
	
	public Item2 getReward()
	{
		return reward;
	}

	@Override
	public void parseResponse(byte[] body, int startIndex) throws Exception
	{
		MapSnapshot msg = new MapSnapshot();
		ProtobufIOUtil.mergeFrom(body, msg, msg);
		this.reward = Item2.fromMessage(msg.getHeader());
		this.castle = BuildingDetail.parse(msg.getPosition());
		this.fief = Reward2.fromMessage(msg.getUnit());
		com.branelia.kingdoms.BD.config.CityState.messages.add(fief,castle);
		// castle is reassigned here, so after parsing the field holds the target's detail. The
		// target is added with a null fief.
		this.castle = BuildingDetail.parse(msg.getTarget());
		com.branelia.kingdoms.BD.config.CityState.messages.add(null,castle);
		this.manor = CityState.fromMessage(msg.getVector());
		com.branelia.kingdoms.BD.config.CityState.bonusData.copyFrom(this.manor);
	}

}
