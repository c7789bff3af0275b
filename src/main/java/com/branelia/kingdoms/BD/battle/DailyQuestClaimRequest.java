/*
 * Sends only its message type; the reward item comes back in DailyQuestClaimResponse.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

/**
 * Claims the daily quest reward; no body.
 */
public class DailyQuestClaimRequest extends BaseRequest {
	@Override
	public short getMsgType() {
		// The enum value is narrowed to the short the message type takes.
		return (short) MessageType.MSG_REQ_DAILY_QUEST_CLAIM.getValue();
	}

	/**
	 * Writes nothing to the stream.
	 */
	@Override
	protected void writeBody(OutputStream out) {
	}
}
