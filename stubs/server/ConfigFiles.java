/*
 * Stand-in for the game server's configuration files; part of the game-server stand-in
 * (package server), which serves them over HTTP.
 */
package server;

import com.branelia.kingdoms.BD.calc.AesUtil;
import com.branelia.kingdoms.BD.calc.ByteUtil;
import com.branelia.kingdoms.BD.display.ConfigIndex;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.zip.GZIPOutputStream;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds each configuration file, at run time, from the plain CSV shipped under server/config/
 * (header line, then rows) in the format the client's CsvCache.parseFile reads: the CSV gzipped,
 * then AES-encrypted. The file the client numbers 1 (ConfigIndex) instead holds records of a
 * 4-byte tag, a 4-byte length and the bytes: tag 1 the key, tag 2 the IV, tag 0 the encrypted
 * table. One key and IV serve every file of a run.
 */
public class ConfigFiles {

	private static SecretKeySpec key;
	private static IvParameterSpec iv;

	private static synchronized void makeKey() throws Exception {
		if (key != null)
			return;
		key = AesUtil.generateKey();
		byte[] ivBytes = new byte[16];
		new SecureRandom().nextBytes(ivBytes);
		iv = new IvParameterSpec(ivBytes);
	}

	/**
	 * The file named name (a table's file name, e.g. "dict.csv"), or null when no such table is
	 * shipped.
	 */
	public static byte[] get(String name) {
		try {
			byte[] csv = readCsv(name);
			if (csv == null)
				return null;
			makeKey();
			ByteArrayOutputStream zipped = new ByteArrayOutputStream();
			GZIPOutputStream gz = new GZIPOutputStream(zipped);
			gz.write(csv);
			gz.close();
			byte[] data = AesUtil.encrypt(zipped.toByteArray(), key, iv);
			if (ConfigIndex.indexOf(name) != 1)
				return data;
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			writeRecord(out, 1, key.getEncoded());
			writeRecord(out, 2, iv.getIV());
			writeRecord(out, 0, data);
			return out.toByteArray();
		} catch (Exception e) {
			throw new IllegalStateException("config file " + name, e);
		}
	}

	private static void writeRecord(ByteArrayOutputStream out, int tag, byte[] value) throws IOException {
		byte[] head = new byte[8];
		ByteUtil.writeInt(head, tag, 0);
		ByteUtil.writeInt(head, value.length, 4);
		out.write(head);
		out.write(value);
	}

	private static byte[] readCsv(String name) throws IOException {
		InputStream in = ConfigFiles.class.getResourceAsStream("config/" + name);
		if (in == null)
			return null;
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1)
				out.write(buf, 0, n);
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
