package com.baidu.commonlib.util;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lower-case hex.
 */
public class MD5Util {

    /**
     * The MD5 of the text's UTF-8 bytes, or null for null text.
     */
    public static String md5sum(String text, Context context) {
        if (text == null) {
            return null;
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // Each byte becomes two hex digits with a leading zero, for example 0x0a as "0a".
                // The result is 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            return null;
        }
    }
}
