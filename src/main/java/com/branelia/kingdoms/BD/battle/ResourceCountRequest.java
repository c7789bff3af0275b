package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.IntPairMessage2;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

/**
 * Asks for the player's data: type 0 the whole snapshot, 1 the parts whose bits are set in flags.
 */
public class ResourceCountRequest extends BaseRequest {
	private IntPairMessage2 request;

	public ResourceCountRequest(int type, int flags) {
		request = new IntPairMessage2().setFirst(type).setSecond(flags);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_RESOURCE_COUNT.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
