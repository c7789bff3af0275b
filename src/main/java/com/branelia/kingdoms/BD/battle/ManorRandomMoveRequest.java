/*
 * Asks for a random manor move. The request is identified by its message type alone and writes an
 * empty body.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

/**
 * 随机挪动
 *
 */
public class ManorRandomMoveRequest extends BaseRequest{
	
	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_MANOR_RANDOM_MOVE.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
	}

}
