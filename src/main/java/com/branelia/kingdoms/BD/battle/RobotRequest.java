/*
 * Sends a ROBOT request whose body is a single-int message holding the tpe argument, built once in
 * the constructor and written on each writeBody call.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.SingleIntMessage;

import java.io.OutputStream;

public class RobotRequest extends BaseRequest {

	private SingleIntMessage request;

	public RobotRequest(int tpe) {
		request = new SingleIntMessage().setValue(tpe);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_ROBOT.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(request, os);
	}
}
