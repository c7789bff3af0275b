// Stand-in for the Baidu account SDK's AesCodec (com.baidu.sapi2.crypto): AES decryption with the
// key and IV given as text, as RsaCodec calls it.
package com.baidu.sapi2.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class AesCodec {

	static byte[] decrypt(byte[] data, String key, String iv) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"),
				new IvParameterSpec(iv.getBytes("UTF-8")));
		return cipher.doFinal(data);
	}
}
