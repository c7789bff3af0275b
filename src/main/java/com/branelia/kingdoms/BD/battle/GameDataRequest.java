/*
 * Wraps one flag in a BooleanMessage at construction and writes that message as the body; the
 * armies come back in GameDataResponse.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.BooleanMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

/**
 * Asks for the game data, in full or only what changed.
 */
public class GameDataRequest extends BaseRequest {
	private BooleanMessage request;

	public GameDataRequest(boolean needFull) {
		// The flag is fixed here, and writeBody sends this same message each time it runs.
		request = new BooleanMessage().setFlag(needFull);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_GAME_DATA.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
