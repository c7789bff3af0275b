/*
 * Sends a RICH_BATTLE_INFO_QUERY request whose body is a flag message holding the given server
 * time, built once and written unchanged on each writeBody call.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.FlagMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class RichBattleInfoRequest extends BaseRequest {
	private FlagMessage request;
	
	public RichBattleInfoRequest(long serverTime) {
		request = new FlagMessage().setServerTime(serverTime);
	}
	
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_RICH_BATTLE_INFO_QUERY.getValue();
	}
	
	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(request, os);
	}
}
