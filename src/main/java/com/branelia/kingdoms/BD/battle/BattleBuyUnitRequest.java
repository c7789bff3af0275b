/*
 * Builds the request that carries a battle id and an amount. The constructor fills one
 * LongIntMessage2, and writeBody writes it through the inherited writeMessage.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.LongIntMessage2;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class BattleBuyUnitRequest extends BaseRequest {
	
	private LongIntMessage2 request;
	
	public BattleBuyUnitRequest(long battleId, int amount) {
		// battleId is stored in the amount field and amount in the value field.
		request = new LongIntMessage2().setAmount(battleId).setValue(amount);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_BATTLE_BUY_UNIT.getValue();
	}

	@Override
	protected void writeBody(OutputStream outputStream) {
		writeMessage(request, outputStream);
	}

}
