/*
 * Asks for one battle's log by its id, carried in a LongMessage; BattleInfoResponse3 reads the
 * answer.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.LongMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

/**
 * Asks for the log of one battle.
 */
public class BattleLogInfoRequest extends BaseRequest {
	private LongMessage request;

	public BattleLogInfoRequest(long battleId) {
		// The battle id goes into the message's amount field, the whole body this request writes.
		request = new LongMessage().setAmount(battleId);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_BATTLE_LOG_INFO.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
