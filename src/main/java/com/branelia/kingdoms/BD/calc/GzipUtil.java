/*
 * Decompresses a gzip stream held in a byte array, either whole or from an offset to the array's
 * end. It reads 1 KB chunks into a growing ByteArrayOutputStream and returns the collected bytes.
 */
package com.branelia.kingdoms.BD.calc;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class GzipUtil {
	public static byte[] gunzip(byte[] inBuf) throws IOException {
		return gunzipFrom(inBuf, 0);
	}

	public static byte[] gunzipFrom(byte[] inBuf, int off) throws IOException {
		int length = 1024;
		// The constructor reads the gzip header at once and throws IOException if the bytes at off
		// are not gzip data.
		GZIPInputStream gzin = new GZIPInputStream(new ByteArrayInputStream(inBuf, off, inBuf.length - off));
		byte[] buf = new byte[length];
		int len;

		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		while ((len = gzin.read(buf, 0, buf.length)) != -1) {
			outStream.write(buf, 0, len);
		}
		byte[] result = outStream.toByteArray();
		outStream.close();
		gzin.close();
		return result;
	}
}
