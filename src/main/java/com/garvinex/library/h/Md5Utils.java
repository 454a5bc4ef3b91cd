/*
 * Computes an MD5 digest and returns it as lowercase hexadecimal. The String overloads encode the
 * text, using UTF-8 by default, and pass the bytes to the byte-array version, which hashes and
 * formats them. Any failure is rethrown as IllegalArgumentException.
 */
package com.garvinex.library.h;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class Md5Utils {

    final static char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c',
            'd', 'e', 'f'};

    public static String md5(String string) {
        return md5(string, "UTF-8");
    }

    public static String md5(String string, String charsetName) {
        // An empty string is rejected as well, so md5("") throws instead of returning the digest
        // of zero bytes.
        if (string == null || string.length() == 0 || charsetName == null) {
            throw new IllegalArgumentException("String or charset to encript cannot be null or zero length");
        } else {
            try {
                return md5(string.getBytes(charsetName));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    public static String md5(byte[] bytes) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            byte[] md5Bytes = md.digest();
            // An MD5 digest is 16 bytes, so the result is 32 characters.
            char[] str = new char[md5Bytes.length * 2];
            int k = 0;
            for (byte digestByte : md5Bytes) {
                // The byte is sign-extended to int before the shift, so the mask keeps only the
                // high nibble. For example, 0xAB becomes 0xFFFFFFAB, then 0x0FFFFFFA after the
                // shift, then 0xA after the mask, and with the next line this gives "ab".
                str[k++] = HEX_DIGITS[digestByte >>> 4 & 0xf];
                str[k++] = HEX_DIGITS[digestByte & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
