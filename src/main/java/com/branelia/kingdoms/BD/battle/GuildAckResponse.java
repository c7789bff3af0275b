/*
 * Decodes a guild acknowledgement body into a TaskListHolder, keeps it in the ack field, and
 * passes its header to Item2.fromMessage.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.TaskListHolder;

public class GuildAckResponse extends BaseResponse {
	private TaskListHolder ack;
	@Override
	public void parseResponse(byte[] bodyBuffer, int bodyLen) throws Exception {
		ack = new TaskListHolder();
		ProtobufIOUtil.mergeFrom(bodyBuffer, ack, ack);
		Item2.fromMessage(ack.getHeader());	
	}
	
}
