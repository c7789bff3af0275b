/*
 * Converts between Java integers and little-endian byte layouts in arrays, and reads UTF-16LE
 * strings. The writeX methods return the offset just past what they wrote, so successive fields
 * can be chained, and the readX methods take the same offsets. The stream writers reuse one static
 * buffer per width, fill it with writeX just before each write, and print any IOException instead
 * of throwing it.
 */
package com.branelia.kingdoms.BD.calc;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 整型、短整型以及长整型到byte数组以及其反向转换，除readShortBigEndian外均以小端序。
 */
public class ByteUtil {
	private static final byte[] ONE_BYTE_BUFFER = new byte[1];
	private static final byte[] TWO_BYTE_BUFFER = new byte[2];
	private static final byte[] FOUR_BYTE_BUFFER = new byte[4];
	private static final byte[] EIGHT_BYTE_BUFFER = new byte[8];

	/**
	 * The value goes in lowest byte first at off, and the method returns off+4 for the next field.
	 */
	public static int writeInt(byte[] buf, int i, int off) {
		buf[off + 3] = (byte) (i >> 24);
		buf[off + 2] = (byte) (i >> 16);
		buf[off + 1] = (byte) (i >> 8);
		buf[off + 0] = (byte) (i >> 0);
		return off + 4;
	}

	public static int writeLong(byte[] buf, long i, int off) {
		buf[off + 7] = (byte) (i >> 56);
		buf[off + 6] = (byte) (i >> 48);
		buf[off + 5] = (byte) (i >> 40);
		buf[off + 4] = (byte) (i >> 32);

		buf[off + 3] = (byte) (i >> 24);
		buf[off + 2] = (byte) (i >> 16);
		buf[off + 1] = (byte) (i >> 8);
		buf[off + 0] = (byte) (i >> 0);
		return off + 8;
	}

	public static int writeShort(byte[] buf, short i, int off) {
		buf[off + 1] = (byte) (i >> 8);
		buf[off] = (byte) (i >> 0);
		return off + 2;
	}

	public static long combineToLong(int high, int low) {
		// Masking low stops sign extension: combineToLong(1, -1) gives 0x1FFFFFFFF rather than -1.
		return (((long)high) << 32) | (low & 0xffffffffL);
	}

	public static int readInt(byte[] b, int off) {
		int i = ((b[off + 3] & 0xff) << 24) | ((b[off + 2] & 0xff) << 16) | ((b[off + 1] & 0xff) << 8)
				| ((b[off + 0] & 0xff) << 0);
		return i;
	}

	public static short readShort(byte[] b, int off) {
		// The high byte needs no mask because the short cast drops any sign bits above bit 15.
		return (short) ((b[off + 1] << 8) | (b[off] & 0xff));
	}

	public static short readShortBigEndian(byte[] b, int off) {
		return (short) ((b[off + 1] & 0xff) | (b[off + 0] & 0xff) << 8);
	}

	public static long readLong(byte[] b, int off) {
		long l = (0xffL & b[off + 0]) << 0 | (0xffL & b[off + 1]) << 8 | (0xffL & b[off + 2]) << 16
				| (0xffL & b[off + 3]) << 24 | (0xffL & b[off + 4]) << 32 | (0xffL & b[off + 5]) << 40
				| (0xffL & b[off + 6]) << 48 | (0xffL & b[off + 7]) << 56;
		return l;
	}

	public static byte[] copyBytes(byte[] b, int off, int length) {
		byte[] buf = new byte[length];
		System.arraycopy(b, off, buf, 0, length);
		return buf;
	}

	/**
	 * 读取UTF-16LE编码的字符串
	 * 
	 * @param N
	 *            字节最大长度
	 */
	public static String readUtf16String(byte[] buf, int off, int N) {
		String result = null;
		int n = 0;
		// Scans two bytes at a time until it finds a 00 00 pair at an even step or reaches N
		// bytes. For example, 'A',0,'B',0,0,0 gives n=4 and "AB". Each step also reads off+n+1, so
		// the array must hold that byte.
		while ((n < N) && (buf[off + n] != 0 || buf[off + n + 1] != 0)) {
			n += 2;
		}
		try {
			// When the first pair is already 00 00, n is 0 and the result is "".
			result = new String(buf, off, n, "UTF-16LE");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static void writeByteToStream(OutputStream os, byte i) {
		try {
			ONE_BYTE_BUFFER[0] = i;
			os.write(ONE_BYTE_BUFFER);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void writeIntToStream(OutputStream os, int i) {
		// The shared buffer is filled immediately before write, so its bytes are the ones for this
		// call.
		writeInt(FOUR_BYTE_BUFFER, i, 0);
		try {
			os.write(FOUR_BYTE_BUFFER);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void writeLongToStream(OutputStream os, long i) {
		writeLong(EIGHT_BYTE_BUFFER, i, 0);
		try {
			os.write(EIGHT_BYTE_BUFFER);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void writeShortToStream(OutputStream os, short i) {
		writeShort(TWO_BYTE_BUFFER, i, 0);
		try {
			os.write(TWO_BYTE_BUFFER);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
