/*
 * Builds a hero inherit request. It carries the hero that is used up, the hero that remains, the
 * chosen skill ids and a gold amount in a LongLongIntListIntMessage, which writeBody sends.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.LongLongIntListIntMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

public class HeroInheritRequest extends BaseRequest {

	private LongLongIntListIntMessage request;

	public HeroInheritRequest(long usedHeroId, long remainingHeroId,
			List<Integer> skillIds, int goldNum) {
		// The used hero goes in the first long and the remaining hero in the second, followed by
		// the skill list and the gold amount.
		request = new LongLongIntListIntMessage()
				.setFirstLong(usedHeroId).setSecondLong(remainingHeroId)
				.setIntList(skillIds).setLastInt(goldNum);

	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_HERO_INHERIT.getValue();
	}

	@Override
	protected void writeBody(OutputStream outputstream) {
		writeMessage(request, outputstream);
	}
}
