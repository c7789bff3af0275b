/*
 * Requests brief battle info for one fief and map position, sent as
 * MSG_REQ_BRIEF_BATTLE_INFO_QUERY_BY_FIEFID. The LongIntIntMessage carries fiefId as amount, x as
 * count and y as level.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.LongIntIntMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class BriefBattleInfoByFiefRequest extends BaseRequest{
	private LongIntIntMessage request;
	
	public BriefBattleInfoByFiefRequest(long fiefId, int x, int y){
		request = new LongIntIntMessage().setAmount(fiefId).setCount(x).setLevel(y);
	}
	
	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_BRIEF_BATTLE_INFO_QUERY_BY_FIEFID.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(request, os);
	}
}
