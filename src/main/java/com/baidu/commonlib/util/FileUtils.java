package com.baidu.commonlib.util;

import android.content.ContentResolver;

/**
 * File path helpers.
 */
public class FileUtils {

    /**
     * Whether the path is a content:// URI rather than a file path.
     */
    public static boolean isContentUri(String path) {
        // The prefix check is case-sensitive, and null is never a content URI.
        return path != null && path.startsWith(ContentResolver.SCHEME_CONTENT + "://");
    }
}
