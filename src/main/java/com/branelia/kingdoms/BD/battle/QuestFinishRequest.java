/*
 * Sends a QUEST_FINISH request whose body is a level message holding the given level, built once
 * in the constructor and written unchanged on every writeBody call.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.LevelMessage2;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class QuestFinishRequest extends BaseRequest{
	
	private LevelMessage2 request;

	public QuestFinishRequest(int level) {
		request = new LevelMessage2().setLevel(level);
	}

	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_QUEST_FINISH.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(request, os);
	}
	
	

}
