package com.branelia.kingdoms.BD.calc;

/**
 * Writes a server id into a web page's query string: its decimal digits, Base64-encoded so the
 * parameter is opaque text of URL-safe characters.
 */
public class IdEncoder {

	public static String encode(int id) {
		return Base64Util.encode(String.valueOf(id).getBytes())
				.replace('+', '-').replace('/', '_').replace("=", "");
	}
}
