/*
 * Computes an MD5 digest of a string's UTF-8 bytes as hex text; a null str throws
 * NullPointerException.
 */
package com.raltenia.cakell.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignUtils {

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits.
     */
    public static String str32Md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte such as -1 into 255, so it prints as ff.
                // Each byte adds exactly two digits, giving 32 for the 16 digest bytes.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this branch is not expected to run;
            // wrapping the exception keeps checked exceptions out of the method's signature.
            throw new IllegalStateException(e);
        }
    }
}
