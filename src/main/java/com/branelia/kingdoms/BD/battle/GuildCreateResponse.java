/*
 * Decodes a guild creation reply into the guild id, taken from the record's count, and the owner,
 * converted by Item2.fromMessage from its position part.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.RecordWithInt;

public class GuildCreateResponse extends BaseResponse {
	private int guildId;
	private Item2 owner;
	
	public int getGuildId() {
		return guildId;
	}

	@Override
	public void parseResponse(byte[] temp, int offset) throws Exception {
		RecordWithInt response = new RecordWithInt();
		ProtobufIOUtil.mergeFrom(temp, response, response);
		guildId = response.getCount();
		owner = Item2.fromMessage(response.getPosition());
	}

	public Item2 getOwner() {
		return owner;
	}

}
