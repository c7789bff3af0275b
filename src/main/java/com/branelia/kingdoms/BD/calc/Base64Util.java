/*
 * Encodes a byte array as standard Base64 text, padding the final group with '='. The alphabet is
 * A–Z, a–z, 0–9, '+' and '/', and static initializers build it. encode returns null for null input
 * and "" for empty input, then hands the rest to encode3to4, which turns every 3 input bytes into
 * 4 table indices. DECODE_TABLE holds the reverse mapping from ASCII code to 6-bit value.
 */
package com.branelia.kingdoms.BD.calc;

public class Base64Util {
	public static String encode(byte[] from) {
		String result = null;

		if (from == null) {
			result = null;
		} else if (from.length * 8 == 0) {
			result = "";
		} else {
			result = Base64Util.encode3to4(from);
		}
		return result;
	}

	private static String encode3to4(byte[] from) {
		int fromIndex = 0;
		int ch0, ch1, ch2;
		int cc0, cc1, cc2, cc3;
		int from_len = from.length * 8;
		int num_triples = from_len / 24;
		// There are four chars for each started 3-byte group. For example, 5 bytes are 40 bits:
		// one full triple plus a remainder of 16 bits, so 8 chars.
		char[] to = new char[(from_len % 24 != 0 ? num_triples + 1 : num_triples) * 4];

		// shifted values are cast back to byte so negative input bytes map into 0..63
		int toIndex = 0;
		for (int i = 0; i < num_triples; i++) {
			ch0 = from[fromIndex++];
			ch1 = from[fromIndex++];
			ch2 = from[fromIndex++];
			cc0 = ch1 & 0xf;
			cc1 = ch0 & 0x3;
			// Shifting a negative byte right drags in sign bits, and XOR with 0xc0 clears them, so
			// 0xFF gives index 63 rather than -1. The 0xf0 and 0xfc masks below do the same for
			// the 4- and 6-bit shifts.
			cc2 = (ch0 & 0x80) == 0 ? (byte) (ch0 >> 2) : (byte) ((ch0 >> 2) ^ 0xc0);
			cc3 = (ch1 & 0x80) == 0 ? (byte) (ch1 >> 4) : (byte) ((ch1 >> 4) ^ 0xf0);
			int az = (ch2 & 0x80) == 0 ? (byte) (ch2 >> 6) : (byte) ((ch2 >> 6) ^ 0xfc);
			to[toIndex] = ENCODE_TABLE[cc2];
			toIndex++;
			to[toIndex] = ENCODE_TABLE[cc3 | (cc1 << 4)];
			toIndex++;
			to[toIndex] = ENCODE_TABLE[az | (cc0 << 2)];
			toIndex++;
			to[toIndex] = ENCODE_TABLE[ch2 & 0x3f];
			toIndex++;
		}

		// One leftover byte fills two chars, the second from its low 2 bits shifted up, followed
		// by "==".
		if (from_len % 24 == 8) {
			ch0 = from[fromIndex++];
			cc0 = ch0 & 3;
			cc1 = (ch0 & 0x80) == 0 ? (byte) (ch0 >> 2) : (byte) ((ch0 >> 2) ^ 0xc0);
			to[toIndex++] = ENCODE_TABLE[cc1];
			to[toIndex++] = ENCODE_TABLE[cc0 << 4];
			to[toIndex++] = '=';
			to[toIndex++] = '=';
		} else if (from_len % 24 == 16) {
			ch0 = from[fromIndex++];
			ch1 = from[fromIndex++];
			cc0 = ch1 & 0xf;
			cc1 = ch0 & 0x3;
			cc2 = (ch0 & 0x80) == 0 ? (byte) (ch0 >> 2) : (byte) ((ch0 >> 2) ^ 0xc0);
			cc3 = (ch1 & 0x80) == 0 ? (byte) (ch1 >> 4) : (byte) ((ch1 >> 4) ^ 0xf0);
			to[toIndex++] = ENCODE_TABLE[cc2];
			to[toIndex++] = ENCODE_TABLE[cc3 | (cc1 << 4)];
			to[toIndex++] = ENCODE_TABLE[cc0 << 2];
			to[toIndex++] = '=';
		}
		return new String(to);
	}

	private static final byte[] DECODE_TABLE = new byte[128];
	static {
		for (int i = 0; i < 128; i++) {
			// Any ASCII code outside the alphabet keeps (byte)255, i.e. -1, as its no-value mark.
			DECODE_TABLE[i] = (byte) 255;
		}
		for (int i = 90; i >= 65; i--) {
			DECODE_TABLE[i] = (byte) (i - 65);
		}
		for (int i = 122; i >= 97; i--) {
			DECODE_TABLE[i] = (byte) (i - 97 + 26);
		}
		for (int i = 57; i >= 48; i--) {
			DECODE_TABLE[i] = (byte) (i - 48 + 52);
		}
		DECODE_TABLE[43] = 62;
		DECODE_TABLE[47] = 63;
	}

	private static final char[] ENCODE_TABLE = new char[64];
	static {
		int i = 0, j = 0, k = 0;
		for (i = 0; i <= 25; i++) {
			ENCODE_TABLE[i] = (char) (i + 65);
		}
		int index = 26;
		for (j = 0, i = index; i <= 51; i++, j++) {
			ENCODE_TABLE[i] = (char) (j + 97);
		}
		index = 52;
		for (k = 0, i = index; i <= 61; i++, k++) {
			ENCODE_TABLE[i] = (char) (k + 48);
		}
		ENCODE_TABLE[62] = '+';
		ENCODE_TABLE[63] = '/';
	}
}
