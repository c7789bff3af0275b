/*
 * Builds the dungeon act reset request from a level, a rank, a score and an optional list of ids.
 * All are set on one message in the constructor, and writeBody writes it.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.IntListIntIntMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

public class DungeonActResetRequest extends BaseRequest {

	private IntListIntIntMessage request = new IntListIntIntMessage();
	
	public DungeonActResetRequest(int dungeonLevel, List<Integer> techs, int parent, int kind) {
		// parent goes to rank and kind goes to score.
		request.setLevel(dungeonLevel).setRank(parent).setScore(kind);
		// A null or empty list leaves ids unset rather than sending an empty list.
		if(techs != null && !techs.isEmpty()){
			request.setIds(techs);
		}
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_DUNGEON_ACT_RESET.getValue();
	}

	@Override
	protected void writeBody(OutputStream outputStream) {
		writeMessage(request, outputStream);
	}

}
