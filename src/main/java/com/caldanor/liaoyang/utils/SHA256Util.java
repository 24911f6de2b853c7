/*
 * Hashes the UTF-8 bytes of a string with SHA-256 and hands them to MD5Util.toHex for the text
 * form.
 */
package com.caldanor.liaoyang.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 digest of a UTF-8 string as lower-case hex.
 */
public class SHA256Util {

    public static String getSHA256(String str) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(str.getBytes(StandardCharsets.UTF_8));
            return MD5Util.toHex(hash);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
