/*
 * Decodes a DualRecord reply into an owner from its position part and guild details from its
 * header.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.GuildDetail;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.DualRecord;

public class GuildDetailResponse extends BaseResponse {
	private Item2 owner;
	private GuildDetail info;
	private DualRecord members;
	
	public Item2 getOwner() {
		return owner;
	}

	@Override
	public void parseResponse(byte[] temp, int offset) throws Exception {
		// The decoded record itself is kept in members, so its other parts stay on the instance.
		members = new DualRecord();
		ProtobufIOUtil.mergeFrom(temp, members, members);
		owner = Item2.fromMessage(members.getPosition());
		info = GuildDetail.fromMessage(members.getHeader());
	}

	public GuildDetail getInfo() {
		return info;
	}

}
