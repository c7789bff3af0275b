/*
 * Decodes the rank-reward reply as a ReserveMessage and builds the Item2 reward from its reserve
 * field rather than from a header.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.ReserveMessage;

public class RankRewardResponse extends BaseResponse
{

	private Item2 reward;
	
	public Item2 getReward()
	{
		return reward;
	}
	@Override
	protected void parseResponse(byte[] body, int startIndex) throws Exception
	{
		ReserveMessage msg = new ReserveMessage();
		ProtobufIOUtil.mergeFrom(body, msg, msg);
		reward = Item2.fromMessage(msg.getReserve());
	}

}
