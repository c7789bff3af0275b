/*
 * Decodes a GameInfoBundle reply: the header becomes the owner via Item2.fromMessage and the
 * detail becomes the guild role via GuildDetail.fromMessage, both read through getters.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.GuildDetail;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.GameInfoBundle;

public class GuildRoleResponse extends BaseResponse {
	private GuildDetail role;
	private Item2 owner;
	
	public GuildDetail getRole() {
		return role;
	}

	@Override
	public void parseResponse(byte[] temp, int offset) throws Exception {
		GameInfoBundle response = new GameInfoBundle();
		ProtobufIOUtil.mergeFrom(temp, response, response);
		owner = Item2.fromMessage(response.getHeader());
		role = GuildDetail.fromMessage(response.getDetail());
	}

	public Item2 getOwner() {
		return owner;
	}

}
