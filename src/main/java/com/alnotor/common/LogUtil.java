/*
 * Wraps android.util.Log at debug, warning and error level, always under the tag "alnotor", which
 * tests filter on through TAG.
 */
package com.alnotor.common;

import android.util.Log;

/**
 * Logs the library's messages under one tag.
 */
public class LogUtil {

    public static final String TAG = "alnotor";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
