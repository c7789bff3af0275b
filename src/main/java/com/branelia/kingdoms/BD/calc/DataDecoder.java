package com.branelia.kingdoms.BD.calc;

/**
 * The tag-3 record of configuration file 1, kept as it arrives; nothing in the client reads it
 * further.
 */
public class DataDecoder {

	private final byte[] data;

	private DataDecoder(byte[] data) {
		this.data = data;
	}

	public static DataDecoder decode(byte[] data) {
		return new DataDecoder(data == null ? new byte[0] : data.clone());
	}

	public byte[] getData() {
		return data.clone();
	}
}
