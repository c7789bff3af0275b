/*
 * Converts between bytes and standard Base64 text using the single alphabet in alphabets. Encoding
 * writes no '=' padding, and decoding accepts input with or without it. encode and encodeTo pack
 * each three input bytes into 24 bits and emit four 6-bit characters. decode pads the text to a
 * multiple of four, then decodeTo maps each character back through indexOf and writes up to three
 * bytes per group. decode turns any decoding exception into a logged warning and a null result.
 */
package com.baidu.sapi2.crypto;

import com.baidu.sapi2.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Base64Codec {
    /**
     * encodeTo and decodeTo always use entry 0.
     */
    static String[] alphabets = new String[] {
    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"};

    /**
     * Scans the 64 characters one by one. An unknown character throws RuntimeException, which
     * decode catches.
     */
    public static int indexOf(char ch, int alphabetIndex) {
        char[] alphabet = alphabets[alphabetIndex].toCharArray();

        // padding characters count as zero bits
        if (ch == '=') {
            return 0;
        }
        for (int index = 0; index < 64; index++) {
            if (alphabet[index] == ch) {
                return index;
            }
        }

        throw new RuntimeException("unexpected code: " + ch);
    }

    public static String encode(byte[] plain) {
        return encodeTo(plain, 0, plain.length, null).toString();
    }

    // no '=' padding is appended to the output
    public static StringBuffer encodeTo(byte[] binary, final int start, final int len, StringBuffer buf) {
        char[] alphabet = alphabets[0].toCharArray();

        if (buf == null) {
            buf = new StringBuffer((binary.length * 3) / 2);
        }

        int i = start;

        // Handles full 3-byte groups; for example, the bytes 'M','a','n' pack to 0x4D616E and give
        // "TWFu".
        for (; i <= (len - 3); i += 3) {
            int plus = ((((int)binary[i]) & 0xff) << 16) + 
                ((((int)binary[i + 1]) & 0xff) << 8) + 
                (((int)binary[i + 2]) & 0xff); 

            buf.append(alphabet[(plus >> 18) & 0x3f]);
            buf.append(alphabet[(plus >> 12) & 0x3f]);
            buf.append(alphabet[(plus >> 6) & 0x3f]);
            buf.append(alphabet[plus & 0x3f]);
        }

        // Two leftover bytes give three characters; for example, "Ma" packs to 0x4D6100 and yields
        // "TWE", where padded Base64 would be "TWE=".
        if (i == (start + len - 2)) {
            int plus = ((((int)binary[i]) & 0xff) << 16) + ((((int)binary[i + 1]) & 0xff) << 8);

            buf.append(alphabet[(plus >> 18) & 0x3f]);
            buf.append(alphabet[(plus >> 12) & 0x3f]);
            buf.append(alphabet[(plus >> 6) & 0x3f]);
        } else if (i == (start + len - 1)) {
            // One leftover byte gives two characters; for example, 'M' packs to 0x4D0000 and
            // yields "TQ".
            int plus = ((((int) binary[i]) & 0xff) << 16);

            buf.append(alphabet[(plus >> 18) & 0x3f]);
            buf.append(alphabet[(plus >> 12) & 0x3f]);
        }

        return buf;
    }

    public static void decodeTo(String encoded, ByteArrayOutputStream baos) {
        int len = encoded.length();

        // pad the input up to a multiple of four characters
        int mod = encoded.length() % 4;
        int y = 0;

        if (mod > 0) {
            y = 4 - mod;
        }

        for (; y > 0; y--) {
            encoded += "=";
        }

        int index = 0;

        for (;; index += 4) {
            // Skips whitespace and control characters (code points up to space) only at the start
            // of a group. Inside a group they reach indexOf and throw.
            while ((index < len) && (encoded.charAt(index) <= ' ')) {
                index++;
            }

            // The loop ends here when the text is used up exactly on a group boundary. Otherwise a
            // '=' in the third or fourth slot ends it below.
            if (index == len) {
                break;
            }

            int tri =
                (indexOf(encoded.charAt(index), 0) << 18) +
                (indexOf(encoded.charAt(index + 1), 0) << 12) +
                (indexOf(encoded.charAt(index + 2), 0) << 6) +
                (indexOf(encoded.charAt(index + 3), 0));

            baos.write((tri >> 16) & 255);

            // A '=' in slot three means the group held one byte, and in slot four two bytes; for
            // example, "TWE=" writes 0x4D and 0x61 and stops.
            if (encoded.charAt(index + 2) == '=') {
                break;
            }

            baos.write((tri >> 8) & 255);

            if (encoded.charAt(index + 3) == '=') {
                break;
            }

            baos.write(tri & 255);
        }
    }

    /**
     * Returns null for null input or when decodeTo throws, and any bytes decoded before the
     * failure are discarded.
     */
    public static byte[] decode(String encoded) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] rtn = null;
        if (encoded != null) {
            try {
                decodeTo(encoded, baos);
                rtn = baos.toByteArray();
            } catch (Exception e) {
                Logger.w(e);
            } finally {
                try {
                    baos.close();
                } catch (IOException e) {
                    Logger.w(e);
                }
            }
        }
        return rtn;
    }

    // true if the string holds a character other than a letter, a digit or '-'
    public static boolean hasIllegalChar(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) != '-') {
                // Since & binds tighter than ||, each clause tests one gap outside the ranges
                // '0'-'9', 'A'-'Z' and 'a'-'z'; for example, '_' lies between 'Z' and 'a', so the
                // method returns true.
                if (str.charAt(i) > 'z' 
                        || str.charAt(i) < 'a' & str.charAt(i) > 'Z'
                        || str.charAt(i) < 'A' & str.charAt(i) > '9'
                        || str.charAt(i) < '0') {
                    return true;
                }
            }
        }
        return false;
    }
    
}
