/*
 * Reads the fixed six-byte header at the start of a packet buffer: parse takes a four-byte length
 * at offset 0, then a two-byte type at offset 4.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.calc.ByteUtil;

public class PacketHeader {
	private int length;

	public int getLength() {
		return length;
	}
	
	private short type;
	/**
	 * Equals the bytes parse consumes: 4 for the length plus 2 for the type.
	 */
	private static int HEADER_SIZE = 6;
	
	public void parse(byte[] buff){
		// 4-byte length followed by a 2-byte message type
		int index = 0;
		this.length = ByteUtil.readInt(buff, index);
		index+=4;
		this.type = ByteUtil.readShort(buff, index);
	}

	public short getType() {
		return type;
	}

	public int getSize() {
		return HEADER_SIZE;
	}
	
}
