/*
 * Checks that a gzip stream written after a three-byte prefix comes back unchanged through AES
 * encryption and decryption with one key and IV, and that GzipUtil.gunzipFrom reads the CSV back
 * from offset 3.
 */
package com.branelia.kingdoms.BD.calc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.GZIPOutputStream;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** The path a configuration file takes in CsvCache: gzip, AES, then back. */
public class AesGzipTest {
	@Test
	public void encryptedGzipReadsBackFromOffset() throws Exception {
		byte[] csv = "id,name\n1,first\n2,second\n".getBytes(StandardCharsets.UTF_8);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// These three bytes come before the gzip data, which is why the read at the end starts at
		// offset 3.
		bos.write(new byte[] { 9, 9, 9 });
		// Closing the stream finishes the gzip output before the buffer is copied.
		try (GZIPOutputStream gz = new GZIPOutputStream(bos)) {
			gz.write(csv);
		}
		byte[] zipped = bos.toByteArray();
		SecretKeySpec key = AesUtil.toKey("0123456789abcdef".getBytes(StandardCharsets.US_ASCII));
		IvParameterSpec iv = new IvParameterSpec("fedcba9876543210".getBytes(StandardCharsets.US_ASCII));
		byte[] sealed = AesUtil.encrypt(zipped, key, iv);
		assertFalse(Arrays.equals(zipped, sealed));
		byte[] opened = AesUtil.decrypt(sealed, key, iv);
		assertArrayEquals(csv, GzipUtil.gunzipFrom(opened, 3));
	}
}
