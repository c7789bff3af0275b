/*
 * Parses a join-approval reply as a SingleInfoAck and keeps the Item2 built from its header.
 * getResult returns that Item2, or null before parsing.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.SingleInfoAck;

public class GuildJoinApproveResponse extends BaseResponse {
	private Item2 result;
	public Item2 getResult() {
		return result;
	}

	@Override
	public void parseResponse(byte[] bodyBuffer, int bodyLen) throws Exception {
		SingleInfoAck ack = new SingleInfoAck();
		ProtobufIOUtil.mergeFrom(bodyBuffer, ack, ack);
		result = Item2.fromMessage(ack.getHeader());
	}
}
