/*
 * Sends a skill study request carrying a mythic id, a level and a gold number in the amount, level
 * and count fields of an AmountCountLevelMessage.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.AmountCountLevelMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class HeroSkillStudyRequest extends BaseRequest {

	private AmountCountLevelMessage request;

	public HeroSkillStudyRequest(long mythicId, int level,
			int goldNum) {
		request = new AmountCountLevelMessage().setAmount(mythicId)
				.setLevel(level).setCount(goldNum);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_HERO_SKILL_STUDY.getValue();
	}

	@Override
	protected void writeBody(OutputStream outputstream) {
		writeMessage(request, outputstream);
	}
	
}
