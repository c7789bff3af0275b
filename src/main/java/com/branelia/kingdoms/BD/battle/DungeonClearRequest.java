/*
 * Builds the dungeon clear request. Level, rank and score are always set, while the total and the
 * unit list are added only when given. Units are turned into messages by GarrisonUnit.toMessages
 * and wrapped in an MListMessage.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.protocol.DungeonClearMessage;
import com.branelia.kingdoms.BD.protocol.MListMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

public class DungeonClearRequest extends BaseRequest {

	private DungeonClearMessage request = new DungeonClearMessage();
	
	public DungeonClearRequest(int dungeonLevel, int parentId, long kind, List<GarrisonUnit> techs, int total) {
		// parentId goes to rank and the total argument goes to score; kind is not the score.
		request.setLevel(dungeonLevel).setRank(parentId).setScore(total);
		// A zero or negative kind leaves total unset, so 0 and -1 produce the same message.
		if(kind > 0){
			request.setTotal(kind);
		}
		// Null or empty techs add no item list.
		if(techs != null && !techs.isEmpty()){
			request.setItems(new MListMessage().setItems(GarrisonUnit.toMessages(techs)));
		}
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_DUNGEON_CLEAR.getValue();
	}

	@Override
	protected void writeBody(OutputStream outputStream) {
		writeMessage(request, outputStream);
	}

}
