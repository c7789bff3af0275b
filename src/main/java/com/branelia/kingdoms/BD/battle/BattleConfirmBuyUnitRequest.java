/*
 * Builds the request that carries only a battle id. The id is stored as the total of a
 * LongMessage2, which the constructor builds once and writeBody writes unchanged.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.LongMessage2;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class BattleConfirmBuyUnitRequest extends BaseRequest {

	private LongMessage2 request;
	
	public BattleConfirmBuyUnitRequest(long battleId) {
		request = new LongMessage2().setTotal(battleId);
	}

	@Override
	public short getMsgType() {
		// The enum value is narrowed to short, the width that getMsgType returns.
		return (short) MessageType.MSG_REQ_BATTLE_CONFIRM_BUY_UNIT.getValue();
	}

	@Override
	protected void writeBody(OutputStream outputStream) {
		writeMessage(request, outputStream);
	}

}
