/*
 * Wraps android.util.Log behind one switch. init sets the switch and a default tag; every method
 * logs only while the switch is on, and the overloads without a tag use the default one.
 */
package com.zensavan.htdnetadapter.network;

import android.util.Log;

public class LogUtilsForHtdNet {

    /**
     * False until init is called, so nothing is logged before then.
     */
    private static boolean loggable;
    /**
     * Null until init; read by the overloads that take no tag.
     */
    private static String TAG;

    public static void init(boolean isLoggable, String tag) {
        loggable = isLoggable;
        TAG = tag;
    }

    public static void d(String tag, String msg) {
        if (loggable) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (loggable) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (loggable) {
            Log.e(tag, msg, tr);
        }
    }

    public static void i(String tag, String msg) {
        if (loggable) {
            Log.i(tag, msg);
        }
    }

    public static void d(String msg) {
        if (loggable)
            Log.d(TAG, msg);
    }

    public static void e(String msg) {
        if (loggable)
            Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable tr) {
        if (loggable)
            Log.e(TAG, msg, tr);
    }

    public static void i(String msg) {
        if (loggable)
            Log.i(TAG, msg);
    }

}
