/*
 * Stand-in for the vendor Android utility library's file helpers beside ZipUtils (not served).
 */
package com.baidu.android.util.io;

import java.io.File;
import java.io.IOException;

public final class IoUtils {
    private static final int BUFFER_SIZE = 8192;

    public static int getBufferSize() {
        return BUFFER_SIZE;
    }

    /** The bytes as hex digits, the separator between each two. */
    public static String toHexString(byte[] bytes, String separator, boolean upperCase) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                hex.append(separator);
            }
            hex.append(String.format(upperCase ? "%02X" : "%02x", bytes[i] & 0xff));
        }
        return hex.toString();
    }

    /** Creates the file, and its folders when missing. */
    public static boolean createFile(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file.createNewFile();
    }
}
