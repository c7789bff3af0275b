/*
 * Encrypts text under the public key of an X.509 certificate and decrypts replies with AES secrets
 * derived from a 16-character string. encrypt splits the UTF-8 text into blocks and RSA-encrypts
 * each one, then wraps the Base64 results in a JSON array that is itself Base64-encoded. decrypt
 * Base64-decodes its input and hands it to AesCodec with the reversed string and the string
 * itself. That string is randomKey, set by the constructor or setKey and read by getKey.
 */
package com.baidu.sapi2.crypto;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.security.cert.CertificateException;
import javax.security.cert.X509Certificate;

import org.json.JSONArray;

public class 
RsaCodec {

	/**
	 * The constructor always overwrites this initializer with a generated key.
	 */
	private String randomKey = "kf1t9tsczk16vc8z";

	private byte[] rsaEncrypt(Key pubkey, byte[] plain)
	        throws NoSuchAlgorithmException,
	        NoSuchPaddingException, InvalidKeyException,
	        IllegalBlockSizeException, BadPaddingException, 
	        UnsupportedEncodingException {

	    // PKCS#1 v1.5 padding limits each plaintext block to the modulus length minus 11 bytes,
	    // and encrypt's 116-byte pieces must stay within that limit.
	    Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
	    c.init(Cipher.ENCRYPT_MODE, pubkey);
	    return c.doFinal(plain);
	}

    public RsaCodec() {
        randomKey = generateKey();
    }
    
    // random 16-character key of lowercase letters and digits
    private String generateKey() {
        // SecureRandom picks each of the 16 characters independently from the 36 in CHARS.
        Random RANDOM = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
        int len = 16;
        for (int i = 0; i < len; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
    
    public String getKey() {
        return randomKey;
    }
    
    // the reversed key serves as the first secret, the key itself as the second
    public String decrypt(String decText) throws Exception {
        byte[] aesRtnO = AesCodec.decrypt(Base64Codec.decode(decText),
                new StringBuffer(randomKey).reverse().toString(), randomKey);
        String result = new String(aesRtnO, "UTF-8");
        return result;
    }

    // encrypts the text in 116-byte blocks and returns the Base64 of a JSON array of the Base64 blocks
    public String encrypt(String cert, String newPw) 
            throws CertificateException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException,
            IllegalBlockSizeException, BadPaddingException, 
            UnsupportedEncodingException {
        if (TextUtils.isEmpty(cert) || TextUtils.isEmpty(newPw)) {
            return null;
        }
        // The certificate text is converted to bytes in the platform default charset before
        // parsing, and only its public key is used.
        PublicKey pk = X509Certificate.getInstance(new ByteArrayInputStream(cert.getBytes())).getPublicKey();
        JSONArray rsaOArray = new JSONArray();
        byte[] newPwBytes = newPw.getBytes("UTF-8");
        // Ceiling division: 250 bytes give 3 blocks of 116, 116 and 18 bytes, while exactly 116
        // bytes give one block encrypted whole.
        int num = (newPwBytes.length % 116 == 0 ? newPwBytes.length / 116
                : newPwBytes.length / 116 + 1);
        for (int i = 0; i < num; i++) {
            if (1 == num) {
                rsaOArray.put(Base64Codec.encode(rsaEncrypt(pk, newPwBytes)));
            } else if (i != num - 1) {
                byte[] newpw = new byte[116];
                System.arraycopy(newPwBytes, i * 116, newpw, 0, 116);
                rsaOArray.put(Base64Codec.encode(rsaEncrypt(pk, newpw)));
            } else {
                byte[] newpw = new byte[newPwBytes.length - i * 116];
                System.arraycopy(newPwBytes, i * 116, newpw, 0, newpw.length);
                rsaOArray.put(Base64Codec.encode(rsaEncrypt(pk, newpw)));
            }
        }
        // The outer Base64 wraps JSON text shaped like ["...","..."], whose entries are unpadded
        // Base64 ciphertexts in input order.
        return Base64Codec.encode(rsaOArray.toString().getBytes("UTF-8"));
    }

    public void setKey(String key) {
        randomKey = key;
    }
}
