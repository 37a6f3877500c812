/*
 * Static helpers that read and write one private SharedPreferences file named by SHARED_PATH,
 * always opened through the application context. Writes go through an editor and apply(), so they
 * update memory at once and reach disk asynchronously. Objects are stored as FastJSON strings. The
 * token and address helpers put fixed keys on top of the string methods.
 */
package com.zensavan.zt_livecast.livehelp;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

/**
 * 标题: 保存数据到SP中的类<br>
 * 描述: 保存数据的工具类 <br>
 * 包含：存String, boolean,long,int,Json 类型的增删改查
 */
public class SPUtils {
    /**
     * Every method opens this same file, so keys from all callers share one namespace.
     */
    public final static String SHARED_PATH = "hxg_sp_data";

    /**
     * @param context 上下文
     */
    public static SharedPreferences getDefaultSharedPreferences(Context context)
    {
        // Going through the application context keeps the preferences independent of whichever
        // Activity is passed in.
        return context.getApplicationContext().getSharedPreferences(SHARED_PATH,Context.MODE_PRIVATE);
    }

    // -----------------------------------------------------------------------------------------
    // putXXX
    // -----------------------------------------------------------------------------------------

    public static void putInt(Context context, String key, int value)
    {
        SharedPreferences.Editor editor = getDefaultSharedPreferences(context).edit();
        editor.putInt(key,value);
        editor.apply();
    }
    public static void putObjByFastJson(Context context, String key, Object obj){
        // Serializes obj to a JSON string with FastJSON; read it back with getObjByFastJson and
        // the matching class.
        getDefaultSharedPreferences(context).edit().putString(key, JSON.toJSONString(obj)).apply();
    }
    public static  <T> T getObjByFastJson(Context context, String key, Class<T> clazz){
        // Reads the stored JSON string and converts it to clazz. A missing key is read as the
        // empty string.
        return JSON.parseObject(getDefaultSharedPreferences(context).getString(key,""), clazz);
    }
    public static int getInt(Context context, String key) {
        // A missing key reads as 0, which cannot be told apart from a stored 0; use the overload
        // with a default to choose another fallback.
        return getDefaultSharedPreferences(context).getInt(key, 0);
    }

    public static int getInt(Context context, String key, int def) {
        return getDefaultSharedPreferences(context).getInt(key, def);
    }

    // long
    public static void putLong(Context context, String key, long value)
    {
        SharedPreferences.Editor editor = getDefaultSharedPreferences(context).edit();
        editor.putLong(key,value);
        editor.apply();
    }
    public static long getLong(Context context, String key) {
        return getDefaultSharedPreferences(context).getLong(key, 0L);
    }

    // String
    public static void putString(Context context, String key, String value)
    {
        SharedPreferences.Editor editor = getDefaultSharedPreferences(context).edit();
        editor.putString(key,value);
        editor.apply();
    }
    public static String getString(Context context, String key) {
        // Returns null for a missing key, unlike getToken and getAddress, which fall back to an
        // empty string.
        return getDefaultSharedPreferences(context).getString(key, null);
    }

    public static String getString(Context context, String key, String def) {
        return getDefaultSharedPreferences(context).getString(key, def);
    }

    // boolean
    public static void putBoolean(Context context, String key, boolean value)
    {
        SharedPreferences.Editor editor = getDefaultSharedPreferences(context).edit();
        editor.putBoolean(key,value);
        editor.apply();
    }
    public static boolean getBoolean(Context context, String key, boolean def)
    {
        return getDefaultSharedPreferences(context).getBoolean(key,def);
    }

    /**
     * Removes every key in this file, including the token under "auth" and any JSON objects, not
     * only keys written by the named helpers.
     */
    public static void clear(Context context) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences(context).edit();
        editor.clear();
        editor.apply();
    }
    public static void remove(Context context, String key)  {
        SharedPreferences.Editor editor = getDefaultSharedPreferences(context).edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * 保存token
     */
    public static void setToken(Context context ,String token) {
        // The token lives under the key "auth"; clearToken and getToken use the same key.
        putString(context, "auth",token);
    }

    /**
     * 清除token
     */
    public static void clearToken(Context context) {
        remove(context, "auth");
    }

    public static String getToken(Context context) {
        return getString(context, "auth","");
    }

    public static  void  setAddress(Context context ,String name,String address){
        // The key is "ADDRESS" followed by name, so the name "home" is stored as "ADDRESShome";
        // getAddress rebuilds the same key.
        putString(context,"ADDRESS"+name,address);
    }
    public static  String getAddress(Context context, String name) {
        return getString(context,"ADDRESS"+name,"");
    }
}
