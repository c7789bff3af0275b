/*
 * Sends a skill abandon request, packing the mythic id as amount and the gold number as count in
 * an AmountCountMessage written by writeBody.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.AmountCountMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class HeroSkillAbandonRequest extends BaseRequest {

	private AmountCountMessage request;

	public HeroSkillAbandonRequest(long mythicId, int goldNum) {
		request = new AmountCountMessage().setAmount(mythicId).setCount(goldNum);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_HERO_SKILL_ABANDON.getValue();
	}

	@Override
	protected void writeBody(OutputStream outputstream) {
		writeMessage(request, outputstream);
	}
	
}
