/*
 * Logging switch over android.util.Log: init sets a global enabled flag and a default tag, and
 * every method writes only while that flag is true. Before init the flag is false, so all calls do
 * nothing; the overloads without a tag use the tag given to init.
 */
package com.zensavan.basic.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

    private static boolean loggable;

    private static String TAG;

    public static void init(boolean le, String tag) {
        loggable = le;
        TAG = tag;
    }

    public static void d(String tag, String info) {
        if (loggable) {
            Log.d(tag, info);
        }
    }

    public static void e(String tag, String info) {
        if (loggable) {
            Log.e(tag, info);
        }
    }

    public static void e(String tag, String info, Throwable tr) {
        if (loggable) {
            Log.e(tag, info, tr);
        }
    }

    public static void i(String tag, String info) {
        if (loggable) {
            Log.i(tag, info);
        }
    }

    public static void d(String info) {
        if (loggable) {
            Log.d(TAG, info);
        }
    }

    public static void e(String info) {
        if (loggable) {
            Log.e(TAG, info);
        }
    }

    public static void e(String info, Throwable tr) {
        if (loggable) {
            Log.e(TAG, info, tr);
        }
    }

    public static void i(String info) {
        if (loggable) {
            Log.i(TAG, info);
        }
    }

}
