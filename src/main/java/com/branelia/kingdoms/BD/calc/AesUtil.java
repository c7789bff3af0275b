/*
 * Wraps the JCE AES cipher in CFB mode without padding. generateKey or toKey supplies the key, and
 * encrypt and decrypt each build a new Cipher for every call. Output length therefore equals input
 * length, and decrypt only restores the message when it gets the same key and IV that encrypt
 * used.
 */
package com.branelia.kingdoms.BD.calc;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
	public static SecretKeySpec generateKey() throws Exception {
		KeyGenerator kgen = KeyGenerator.getInstance("AES");
		// Asks for a 128-bit key, which is 16 bytes.
		kgen.init(128);
		SecretKey skey = kgen.generateKey();
		return (SecretKeySpec) skey;
	}

	public static SecretKeySpec toKey(byte[] key) {
		// The key bytes are wrapped as given; Cipher.init later rejects any length other than 16,
		// 24 or 32 bytes.
		return new SecretKeySpec(key, "AES");
	}

	public static byte[] encrypt(byte[] msg, SecretKeySpec key, IvParameterSpec iv) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, key, iv);
		byte[] result = cipher.doFinal(msg);
		return result;
	}

	public static byte[] decrypt(byte[] res, SecretKeySpec key, IvParameterSpec iv) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
		cipher.init(Cipher.DECRYPT_MODE, key, iv);
		byte[] result = cipher.doFinal(res);
		return result;
	}
}
