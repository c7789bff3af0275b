/*
 * Builds a guild info update request: code, name, amount, title and the level-up flag fill the
 * matching fields of one mixed-field message, which writeBody serializes through the inherited
 * writeMessage.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.MixedFieldsMessage;

import java.io.OutputStream;

public class GuildInfoUpdateRequest extends BaseRequest {
	private MixedFieldsMessage body;
	
	public GuildInfoUpdateRequest(int code, String name, int amount, String title, boolean levelUp) {
		body = new MixedFieldsMessage().setCode(Integer.valueOf(code))
									   .setName(name)
									   .setAmount(Integer.valueOf(amount))
									   .setTitle(title)
									   .setFlag(Boolean.valueOf(levelUp));
	}
	
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_GUILD_INFO_UPDATE.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(body, out);
	}

}
