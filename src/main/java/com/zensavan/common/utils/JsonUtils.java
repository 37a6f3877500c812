/*
 * Static helpers built on two JSON libraries: org.json for single-key reads and map conversion,
 * and fastjson for binding to classes, lists and pretty printing. Each getter parses the whole
 * string again on every call. A getter returns its default when the string is null, cannot be
 * parsed, or has no usable value for the key. The fastjson helpers print the error and return null
 * or their fallback value.
 */
package com.zensavan.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static String getString(String jsonString, String key, String defaultValue) {
        if (jsonString == null) {
            return defaultValue;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // A missing key makes getString throw JSONException, so defaultValue is returned.
            return jsonObject.getString(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static int getInt(String jsonString, String key, int defaultValue) {
        if (jsonString == null) {
            return defaultValue;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // getInt accepts numbers and numeric strings and truncates fractions, e.g. 3.9 gives
            // 3.
            return jsonObject.getInt(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static double getDouble(String jsonString, String key, double defaultValue) {
        if (jsonString == null) {
            return defaultValue;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            return jsonObject.getDouble(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    /**
     * Returns the boxed default, which may be null, so a caller that unboxes the result must
     * handle null.
     */
    public static Long getLong(String jsonString, String key, Long defaultValue) {
        if (jsonString == null) {
            return defaultValue;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            return jsonObject.getLong(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static boolean getBoolean(String jsonString, String key, boolean defaultValue) {
        if (jsonString == null) {
            return defaultValue;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // A missing or non-boolean key gives defaultValue, as does a string that fails to
            // parse.
            return jsonObject.optBoolean(key, defaultValue);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    /**
     * 将json字符串转为对象
     */
    public static <T> T getObject(String jsonString, Class<T> clazz) {
        // Only fastjson's JSONException is caught; in that case the result is null.
        T t = null;
        try {
            t = JSON.parseObject(jsonString, clazz);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * json数组转为List
     */
    public static <T> List<T> getArray(String jsonString, Class<T> clazz) {
        // The empty list is only the fallback for when parseArray throws; otherwise its result is
        // returned as it is.
        List<T> list = new ArrayList<>();
        try {
            list = JSON.parseArray(jsonString, clazz);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * List转为jsonArray
     */
    public static JSONArray toJsonArarry(List list) {
        JSONArray array = new JSONArray();
        try {
            // Round-trips the list through a JSON string, so the result holds fastjson JSON values
            // rather than the original objects.
            array = JSON.parseArray(JSON.toJSONString(list));
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * Keys go into the LinkedHashMap in the order JSONObject.keys() yields them; nested objects
     * and arrays stay as org.json values, and invalid JSON returns null.
     */
    public static LinkedHashMap<String, Object> getMap(String jsonStr) {

        try {
            JSONObject obj = new JSONObject(jsonStr);
            Iterator states = obj.keys();
            LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
            while (states.hasNext()) {
                String key = (String) states.next();
                map.put(key, obj.get(key));
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Same copy as the String overload but into a HashMap, so key order is not kept.
     */
    public static Map<String, Object> getMap(JSONObject obj) {

        try {
            Iterator states = obj.keys();
            Map<String, Object> map = new HashMap<>();
            while (states.hasNext()) {
                String key = (String) states.next();
                map.put(key, obj.get(key));
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Formats a JSON object or array for reading (indented, keys in their original order, nulls
     * kept). Any other text, including invalid JSON, is returned as it is.
     */
    public static String stringToJSON(String text) {
        if (text == null) {
            return null;
        }
        try {
            // Feature.OrderedField makes fastjson build objects on an ordered map, which is what
            // keeps the key order for the output.
            Object json = JSON.parse(text, Feature.OrderedField);
            if (json instanceof com.alibaba.fastjson.JSONObject || json instanceof JSONArray) {
                // WriteMapNullValue keeps null-valued keys that fastjson would otherwise drop, so
                // {"a":null} stays {"a":null} instead of {}.
                return JSON.toJSONString(json, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue);
            }
        } catch (RuntimeException e) {
            // not JSON
        }
        return text;
    }

}
