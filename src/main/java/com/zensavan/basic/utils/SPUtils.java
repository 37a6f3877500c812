/*
 * Reads and writes simple values and fastjson-serialized objects in one private SharedPreferences
 * file named by SHARED_PATH. Every method reopens that file through the application context, so
 * passing an Activity does not tie the preferences to it. Writes use apply(), which updates the
 * in-memory values at once and writes to disk in the background without reporting failure.
 */
package com.zensavan.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

/**
 *  sharedpreferences 工具类
 */
public class SPUtils {

    public static final String SHARED_PATH = "zhuantai_sp_data";

    /**
     * Always the same file and mode, so values written by any method here are visible to every
     * getter here.
     */
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getApplicationContext()
                .getSharedPreferences(SHARED_PATH, Context.MODE_PRIVATE);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences sp = getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Stores the object as a JSON string, so getObjByFastJson must be given a class whose
     * properties match those JSON names.
     */
    public static void putObjByFastJson(Context context, String key, Object value) {
        SharedPreferences sp = getDefaultSharedPreferences(context);
        String v = JSON.toJSONString(value);
        sp.edit().putString(key, v).apply();
    }

    public static <T> T getObjByFastJson(Context context, String key, Class<T> cls) {
        SharedPreferences sp = getDefaultSharedPreferences(context);
        // A missing key reads as the empty string, which is then passed to JSON.parseObject.
        String v = sp.getString(key, "");
        return JSON.parseObject(v, cls);
    }

    public static int getInt(Context context, String key) {
        SharedPreferences sp = getDefaultSharedPreferences(context);
        // A missing key reads as 0, which cannot be told apart from a stored 0; use the overload
        // with a default to distinguish them.
        return sp.getInt(key, 0);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        SharedPreferences sp = getDefaultSharedPreferences(context);
        // A key stored under another type makes SharedPreferences throw ClassCastException.
        return sp.getInt(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences sp = getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static long getLong(Context context, String key) {
        SharedPreferences sp = getDefaultSharedPreferences(context);
        // A missing key reads as 0.
        return sp.getLong(key, 0);
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences sp = getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getString(Context context, String key) {
        SharedPreferences sp = getDefaultSharedPreferences(context);
        // A missing key reads as null.
        return sp.getString(key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences sp = getDefaultSharedPreferences(context);
        return sp.getString(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences sp = getDefaultSharedPreferences(context);
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * Removes every key in this file only, including objects stored by putObjByFastJson.
     */
    public static void clear(Context context) {
        SharedPreferences sp = getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

    public static void remove(Context context, String key) {
        SharedPreferences sp = getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }

}
