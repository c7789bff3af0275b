package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.calc.ByteUtil;
import com.branelia.kingdoms.BD.error.GameException;

/**
 * An answer of the game server: a PacketHeader (body length, result code) and a body. A result
 * code of 0 means success and the body goes to parseResponse; any other code is the server's
 * error code and surfaces as a GameException carrying this response.
 */
public abstract class BaseResponse {

	/**
	 * Fills this response from the body; start is where the body begins in it.
	 */
	protected abstract void parseResponse(byte[] body, int start) throws Exception;

	/**
	 * Reads a whole answer packet to the request of type msgType.
	 */
	public void readPacket(byte[] packet, short msgType) throws GameException {
		PacketHeader header = new PacketHeader();
		if (packet == null || packet.length < header.getSize()) {
			throw new GameException("short answer to message " + msgType);
		}
		header.parse(packet);
		if (header.getType() != 0) {
			throw new GameException(msgType, header.getType(), this);
		}
		if (header.getLength() < 0 || header.getLength() > packet.length - header.getSize()) {
			throw new GameException("truncated answer to message " + msgType);
		}
		byte[] body = ByteUtil.copyBytes(packet, header.getSize(), header.getLength());
		try {
			parseResponse(body, 0);
		} catch (GameException e) {
			throw e;
		} catch (Exception e) {
			throw new GameException("bad answer to message " + msgType, e);
		}
	}
}
