/*
 * Builds the dungeon reset request on a DungeonClearMessage, the same message type
 * DungeonClearRequest uses. Here a count is set and no total or item list is added.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.DungeonClearMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class DungeonResetRequest extends BaseRequest {

	private DungeonClearMessage request;
	
	public DungeonResetRequest(int parent, int kind, int score, int count) {
		// parent goes to level and kind goes to rank.
		request = new DungeonClearMessage().setLevel(parent).setRank(kind).setScore(score).setCount(count);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_DUNGEON_RESET.getValue();
	}

	@Override
	protected void writeBody(OutputStream outputStream) {
		writeMessage(request, outputStream);
	}

}
