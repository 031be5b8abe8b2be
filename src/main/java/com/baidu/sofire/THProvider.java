/*
 * ContentProvider that stores nothing: delete and update return 0, insert and getType return null,
 * and query always returns null. Its only effect comes from query, where a selection of "p"
 * schedules a ProviderQueryTask. That task takes the sort-order argument as its key and the
 * calling package as its source.
 */
package com.baidu.sofire;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.baidu.sofire.util.ErrorReporter;
import com.baidu.sofire.util.TaskExecutor;

public class THProvider extends ContentProvider {

    public THProvider() {
    }

    @Override
    public boolean onCreate() {
        SofireLog.trace();
        // Returning false tells the platform that the provider did not load successfully.
        return false;
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        return 0;
    }

    @Override
    public Cursor query(Uri uri, String[] strings, String s, String[] strings1, String key) {
        SofireLog.trace();
        try {
            // The selection argument acts as a command, and the last argument, normally the sort
            // order, carries the key.
            if ("p".equals(s)) {
                String packageName = "";
                // getCallingPackage exists only from API 19 (KITKAT); on older devices the source
                // stays empty.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    packageName = getCallingPackage();
                }
                Context ctx = getContext();
                // The work is moved onto TaskExecutor, so query returns at once without waiting on
                // ServiceLauncher.
                TaskExecutor.getInstance(ctx).execute(new ProviderQueryTask(key, packageName, ctx));
            }
        } catch (Throwable e) {
            ErrorReporter.report();
        }
        return null;
    }

}
