/*
 * Sends a STATIC_USER_DATA_QUERY request whose body holds the user data kind, a timestamp and a
 * level, all set on one message built in the constructor.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.TimedEventMessage2;
import com.branelia.kingdoms.BD.protocol.UserDataType;

import java.io.OutputStream;

/**
 * 静态数据
 */
public class StaticUserDataRequest extends BaseRequest{
	private TimedEventMessage2 request;

	public StaticUserDataRequest(UserDataType kind, long timestamp, int level) {
		request = new TimedEventMessage2().setKind(kind).setTimestamp(timestamp).setLevel(level);
	}

	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_STATIC_USER_DATA_QUERY.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(request, os);
	}
}
