/*
 * Sends a stamina recovery request with an index in the count field and, optionally, a hero id in
 * the amount field.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.AmountCountRecord;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class HeroStaminaRecoveryRequest extends BaseRequest {

	private AmountCountRecord request;

	public HeroStaminaRecoveryRequest(long heroId, int index) {
		request = new AmountCountRecord().setCount(index);
		// Only positive ids are set, so a heroId of 0 or below sends the request with amount left
		// unset.
		if (heroId > 0)
			request.setAmount(heroId);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_HERO_STAMINA_RECOVERY.getValue();
	}

	@Override
	protected void writeBody(OutputStream outputstream) {
		writeMessage(request, outputstream);
	}

}
