/*
 * Requests brief battle info for a list of battle ids, sent as a PackedLongListMessage.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.PackedLongListMessage;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class BriefBattleInfoQueryRequest extends BaseRequest{
	private PackedLongListMessage request;
	
	public BriefBattleInfoQueryRequest(List<Long> battleIds) {
		// Ids are copied one by one into a new list, so later edits to the caller's list do not
		// reach the request. A null list throws NullPointerException in the loop.
		request = new PackedLongListMessage().setIds(new ArrayList<Long>());
		for(Long battleId: battleIds){
			request.getIds().add(battleId);
		}
	}
	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_BRIEF_BATTLE_INFO_QUERY.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(request, os);
	}
}
