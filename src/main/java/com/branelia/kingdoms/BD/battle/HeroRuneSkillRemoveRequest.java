/*
 * Sends a rune skill remove request by reusing a CountMessage, with the hero id as player id and
 * the skill id as count.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.CountMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class HeroRuneSkillRemoveRequest extends BaseRequest {

	private CountMessage request;

	public HeroRuneSkillRemoveRequest(long heroId, int skillId) {
		request = new CountMessage().setPlayerId(heroId).setCount(skillId);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_HERO_RUNE_SKILL_REMOVE.getValue();
	}

	@Override
	protected void writeBody(OutputStream outputstream) {
		writeMessage(request, outputstream);
	}
}
