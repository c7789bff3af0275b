package com.branelia.kingdoms.BD.calc;

import java.io.Closeable;

public class StreamUtil {

	/** Closes the stream, if any; a failure to close is ignored. */
	public static void closeQuietly(Closeable stream) {
		if (stream == null)
			return;
		try {
			stream.close();
		} catch (Exception e) {
		}
	}
}
