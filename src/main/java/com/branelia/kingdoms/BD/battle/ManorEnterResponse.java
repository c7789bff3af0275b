/*
 * Decodes the manor-enter reply as a BattleReport3. The header becomes the reward, while the
 * location, stats and extra data are turned into model objects and fed into the shared config
 * CityState.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.BuildingDetail;
import com.branelia.kingdoms.BD.model.CityState;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Reward2;
import com.branelia.kingdoms.BD.protocol.BattleReport3;

public class ManorEnterResponse extends BaseResponse
{
	private Item2 reward;

	public Item2 getReward()
	{
		return reward;
	}

	@Override
	public void parseResponse(byte[] body, int startIndex) throws Exception
	{
		BattleReport3 msg = new BattleReport3();
		ProtobufIOUtil.mergeFrom(body, msg, msg);
		this.reward = Item2.fromMessage(msg.getHeader());
		CityState city = CityState.fromMessage(msg.getLocation());
		Reward2 fief = Reward2.fromMessage(msg.getStats());
		BuildingDetail castle = BuildingDetail.parse(msg.getExtra());
		// The current bonusData entry is added to messages before copyFrom loads the new city into
		// bonusData, so the earlier state is recorded first.
		com.branelia.kingdoms.BD.config.CityState.messages.add(com.branelia.kingdoms.BD.config.CityState.bonusData.getCurrent());
		com.branelia.kingdoms.BD.config.CityState.messages.add(fief, castle);
		com.branelia.kingdoms.BD.config.CityState.bonusData.copyFrom(city);
	}
}
