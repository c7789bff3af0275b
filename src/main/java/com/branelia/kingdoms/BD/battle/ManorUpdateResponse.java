/*
 * Decodes a manor update as a MapTile. When a tile is present, the shared player statuses are
 * updated; the header always becomes the reward.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.config.CityState;
import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.MapTile;

public class ManorUpdateResponse extends BaseResponse
{

	private Item2 reward;

	public Item2 getReward()
	{
		return reward;
	}

	@Override
	public void parseResponse(byte[] body, int startIndex) throws Exception
	{
		MapTile msg = new MapTile();
		ProtobufIOUtil.mergeFrom(body, msg, msg);
		if (msg.hasTile())
		{
        	// Locking on player makes this update exclusive with any other code synchronized on
        	// the same object.
        	synchronized (CityState.player)
        	{
        		CityState.player
        				.updateStatuses(msg
        						.getTile());
        	}
		}
		this.reward = Item2.fromMessage(msg.getHeader());
	}

}
