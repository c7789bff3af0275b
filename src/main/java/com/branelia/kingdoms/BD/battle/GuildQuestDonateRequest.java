/*
 * Sends a guild quest donation in which silver, gold and money become the first, second and third
 * fields of an IntTripleAlt. The IntTripleAlt is built once and written as the message body.
 */
package com.branelia.kingdoms.BD.battle;

import java.io.OutputStream;

import com.branelia.kingdoms.BD.protocol.IntTripleAlt;
import com.branelia.kingdoms.BD.protocol.MessageType;

public class GuildQuestDonateRequest extends BaseRequest {
	private IntTripleAlt request;
	
	public GuildQuestDonateRequest(int silver, int gold, int money) {
		request = new IntTripleAlt().setFirst(silver).setSecond(gold).setThird(money);
	}
	
	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_GUILD_QUEST_DONATE.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
