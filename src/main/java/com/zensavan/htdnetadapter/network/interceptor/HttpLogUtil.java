/*
 * Formats request and response details into debug log lines for the interceptors: the plain
 * parameter map as JSON, the request body as sent, and the response status and body. Bodies are
 * read into copies, so the request and response stay usable after logging. Any failure is printed
 * rather than thrown, so logging cannot break a call.
 */
package com.zensavan.htdnetadapter.network.interceptor;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zensavan.htdnetadapter.network.LogUtilsForHtdNet;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class HttpLogUtil {
    private static final String TAG = "HTTP";
    private static final Charset UTF8 = Charset.forName("UTF-8");


    /**
     * Returns an empty string for a null or empty map. Otherwise it returns the map as JSON,
     * prefixed with key= when a parameter key is set, as in p={"a":"1"}.
     */
    public static String logRequestNoEncrypt(String parametersKey, Map<String, Object> resultMap) {
        String logRequestNoEncryptParam = "";
        if (resultMap != null && !resultMap.isEmpty()) {
            if (TextUtils.isEmpty(parametersKey)) {
                logRequestNoEncryptParam = JSON.toJSONString(resultMap);
            } else {
                logRequestNoEncryptParam = parametersKey + "=" + JSON.toJSONString(resultMap);
            }
        }
        return logRequestNoEncryptParam;
    }

    public static String logRequest(Request requestCopy, String logRequestNoEncrypt) {
        try {
            // 请求体 body
            RequestBody requestBody = requestCopy.body();
            String requestStr = null;
            if (null != requestBody) {
                // Writing into a separate buffer leaves the request body intact for the real call.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                // Falls back to UTF-8 when the body declares no charset.
                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }
                String bodyParams = buffer.readString(charset);
                requestStr = bodyParams;
            }

            String url = requestCopy.url().url().toExternalForm();

            LogUtilsForHtdNet.d(TAG, "发出：\n接口：" + url + "?" + requestStr + "\n接口（非加密）：" + url + "?" + logRequestNoEncrypt);
            // Returns the body text, or null when the request has no body. If reading fails, an
            // empty string is returned below.
            return requestStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void logResponse(String logRequestNoEncrypt, String logRequest, Response response) {
        try {
            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();
            // Buffers the whole response and reads a clone, so the caller can still consume the
            // body afterwards.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Charset charset = UTF8;
            //获取contentType
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                // An unsupported declared charset leaves UTF-8 in place instead of dropping the
                // log line.
                try {
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            String responseStr = buffer.clone().readString(charset);
            String logUrl = response.request().url().url().toExternalForm();

            LogUtilsForHtdNet.d(TAG, "返回: code:" + response.code() + "\n返回: " + responseStr + "\n接口：" + logUrl + "?" + logRequest + "\n接口（非加密）：" + logUrl + "?" + logRequestNoEncrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
