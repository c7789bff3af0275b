/*
 * Builds the dungeon reward request, whose message carries only a level. The constructor sets the
 * level and writeBody writes the message.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.DungeonRewardMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class DungeonRewardRequest extends BaseRequest {

	private DungeonRewardMessage request = new DungeonRewardMessage();
	
	public DungeonRewardRequest(int level) {
		request.setLevel(level);
	}
	
	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_DUNGEON_REWARD.getValue();
	}

	@Override
	protected void writeBody(OutputStream outputStream) {
		writeMessage(request, outputStream);
	}

}
