package com.branelia.kingdoms.BD.battle;

import com.b.a.o;
import com.branelia.kingdoms.BD.calc.ByteUtil;
import com.branelia.kingdoms.BD.config.CityState;

import io.protostuff.LinkedBuffer;
import io.protostuff.ProtobufIOUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A request to the game server: a fixed header (body length, message type from getMsgType(), the
 * player's city id and the login type), then the body that writeBody puts out, mostly one
 * protobuf message through writeMessage.
 */
public abstract class BaseRequest {

	/**
	 * Header bytes ahead of the body: 4-byte body length, 2-byte message type, 4-byte city id,
	 * 4-byte login type, all little-endian as ByteUtil writes them.
	 */
	public static final int HEADER_SIZE = 14;

	/**
	 * Running number shared by all requests (LoginRequest folds it into its timestamp).
	 */
	protected static int sequence = 0;

	/**
	 * Login type sent in every header; a fresh login sets it back to 0.
	 */
	public static int type = 0;

	public abstract short getMsgType();

	protected abstract void writeBody(OutputStream out);

	/**
	 * The player (city) the request is sent for; 0 before one is registered or loaded.
	 */
	protected int getCityId() {
		return CityState.player == null ? 0 : CityState.player.getCityId();
	}

	/**
	 * Writes message in protobuf form (with its own schema, as ProtobufIOUtil reads it). A message that
	 * cannot be written surfaces when the packet is built, as an IllegalStateException.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected void writeMessage(o message, OutputStream out) {
		try {
			ProtobufIOUtil.writeTo(out, message, message.c(), LinkedBuffer.allocate());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The whole packet: header, then body.
	 */
	public byte[] toBytes() {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		writeBody(body);
		byte[] packet = new byte[HEADER_SIZE + body.size()];
		int off = ByteUtil.writeInt(packet, body.size(), 0);
		off = ByteUtil.writeShort(packet, getMsgType(), off);
		off = ByteUtil.writeInt(packet, getCityId(), off);
		off = ByteUtil.writeInt(packet, type, off);
		System.arraycopy(body.toByteArray(), 0, packet, off, body.size());
		return packet;
	}
}
