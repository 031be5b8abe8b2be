/*
 * Stand-in for the vendor Android utility library's stream helper beside ZipUtils (not served).
 */
package com.baidu.android.util.io;

import java.io.Closeable;
import java.io.IOException;

public final class StreamUtils {
    /** Closes the stream if there is one, ignoring a failure to close. */
    public static void closeSafely(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
