/*
 * Produces MD5 digests as hexadecimal strings using the platform MessageDigest. md5 hashes a
 * string's bytes in the default charset and returns lowercase hex, or "" when MD5 is unavailable.
 * md5Bytes hashes raw bytes and formats them through toHex, throwing RuntimeException instead of
 * returning "".
 */
package com.baidu.sapi2.crypto;

import com.baidu.sapi2.log.Logger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Digest { 
     
    public String value = null; 
     
    public static String md5(String plainText) {

        String returnStr = ""; 
        try { 
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(plainText.getBytes());
            byte[] bytes = digest.digest();
            StringBuffer buffer = new StringBuffer("");
            for (int i = 0; i < bytes.length; i++) {
                // Shifts a negative signed byte into 0-255, so -1 becomes 255 and prints as "ff".
                // Values below 16 get a leading zero, so each byte always gives two digits.
                int j = bytes[i];
                if (j < 0)
                    j += 256;
                if (j < 16)
                    buffer.append("0");
                buffer.append(Integer.toHexString(j));
            }
            returnStr = buffer.toString(); 
            returnStr = buffer.toString();
        } catch (NoSuchAlgorithmException e) { 
            Logger.w(e);
        } 
        return returnStr;
    } 
    
    /**
     * Appends the separator after every byte, including the last; for example, {0x0A, 0xFF} with
     * ":" and upperCase gives "0A:FF:".
     */
    public static String toHex(byte[] bytes, String separator, boolean upperCase) {
        StringBuilder builder = new StringBuilder();
        int i = bytes.length;
        for (int j = 0; j < i; j++) {
            int k = bytes[j];
            String str = Integer.toHexString(k & 0xFF);
            if (upperCase)
                str = str.toUpperCase();
            if (str.length() == 1)
                builder.append("0");
            builder.append(str).append(separator);
        }
        return builder.toString();
    }
    
    public static String md5Bytes(byte[] bytes, boolean upperCase) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(bytes);
            return toHex(digest.digest(), "", upperCase);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
