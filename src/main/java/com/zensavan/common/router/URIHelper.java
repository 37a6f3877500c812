/*
 * Static helpers that take either an android.net.Uri or a String, parse strings with Uri.parse,
 * and return the host, scheme, path or query values. Null, empty or other-typed input gives an
 * empty string or an empty map instead of an exception.
 */
package com.zensavan.common.router;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;

public class URIHelper {

    public static String extractHost(Object target) {
        if (target == null) {
            return  "";
        }
        if (target instanceof Uri) {
            // Uri.getHost returns null when the URI has no authority, such as a bare "abc", so
            // callers can get null as well as "". RouterDispatcher checks with TextUtils.isEmpty,
            // which covers both.
            return  ((Uri)target).getHost();
        }
        if (target instanceof  String) {
            //采用Uri提取uri中的host、path、query等值
            //解析host值
            String uri = (String) target;
            if (TextUtils.isEmpty(uri)) {
                return  "";
            }
            Uri uri1 = Uri.parse(uri);
            if (uri1 == null) {
                return  "";
            }
            return uri1.getHost();
        }
        return  "";
    }

    public static String extractSchema(Object target) {
        if (target == null) {
            return  "";
        }
        if (target instanceof Uri) {
            return  ((Uri)target).getScheme();
        }
        if (target instanceof  String) {
            //采用Uri提取uri中的host、path、query等值
            //解析schema前缀
            String uri = (String) target;
            if (TextUtils.isEmpty(uri)) {
                return  "";
            }
            Uri uri1 = Uri.parse(uri);
            if (uri1 == null) {
                return  "";
            }
            return uri1.getScheme();
        }
        return  "";
    }

    public static String extractPath(Object target) {
        if (target == null) {
            return  "";
        }
        if (target instanceof  String) {
            //采用Uri提取uri中的host、path、query等值
            String uri = (String) target;
            if (TextUtils.isEmpty(uri)) {
                return  "";
            }
            Uri uri1 = Uri.parse(uri);
            if (uri1 == null) {
                return  "";
            }
            return uri1.getPath();
        }
        if (target instanceof Uri) {
            return  ((Uri)target).getPath();
        }
        return  "";
    }

    public static HashMap<String, String> extractAllParams(Object target) {
        // A new map is returned on every call, even for null or empty input, so callers can
        // iterate it or look up keys directly.
        HashMap<String, String> params = new HashMap<String, String>();
        if (target == null) {
            return  params;
        }

        Uri uri = null;
        if (target instanceof  String) {
            //采用Uri提取uri中的host、path、query等值
            String uri1 = (String) target;
            if (TextUtils.isEmpty(uri1)) {
                return  params;
            }
            uri = Uri.parse(uri1);
        }
        if (target instanceof Uri) {
            uri = (Uri)target;
        }

        if (uri == null) {
            return  params;
        }

        // getQueryParameterNames yields each distinct name once, and getQueryParameter returns the
        // first decoded value, so "?a=1&a=2" stores a=1.
        for (String key : uri.getQueryParameterNames()) {
            params.put(key, uri.getQueryParameter(key));
        }

        return  params;
    }

    public static String extractQueryParam(Object target, String queryName) {
        if (target == null) {
            return  "";
        }
        if (target instanceof  String) {
            //采用Uri提取uri中的host、path、query等值
            String uri = (String) target;
            if (TextUtils.isEmpty(uri)) {
                return  "";
            }
            Uri uri1 = Uri.parse(uri);
            if (uri1 == null) {
                return  "";
            }
            // Returns null, not an empty string, when the URI parses but has no parameter of that
            // name.
            return uri1.getQueryParameter(queryName);
        }
        if (target instanceof Uri) {
            return  ((Uri)target).getQueryParameter(queryName);
        }
        return  "";
    }
}
