/*
 * Builds the game-enter request: count goes in the first field and time in the second of a
 * three-int message, whose third field is left unset.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.TripleIntMessage;

import java.io.OutputStream;

public class GameEnterRequest extends BaseRequest {
	private TripleIntMessage body;
	
	public GameEnterRequest(int count, int time) {
		this.body = new TripleIntMessage().setFirst(Integer.valueOf(count)).setSecond(Integer.valueOf(time));
	}
	
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_GAME_ENTER.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(body, out);
	}

}
