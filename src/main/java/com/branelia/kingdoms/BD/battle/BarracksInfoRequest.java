/*
 * Sends the barracks-info message: the constructor fixes an IntPairMessage3 body, and
 * BaseRequest.toBytes puts the header ahead of what writeBody writes.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.IntPairMessage3;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

/**
 * Barracks of a building, with a count.
 */
public class BarracksInfoRequest extends BaseRequest {
	private IntPairMessage3 request;

	public BarracksInfoRequest(int buildingId, int count) {
		// Built once, so every toBytes call writes the same id and count.
		request = new IntPairMessage3().setId(buildingId).setCount(count);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_BARRACKS_INFO.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
