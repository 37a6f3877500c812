/*
 * Holds an OkHttp interceptor that appends gateway query parameters to each request URL, plus a
 * static request-signing helper. intercept calls generateGatewaySuffix, which turns the sorted map
 * from generateGatewayParams (by default only a timestamp) into an encoded query fragment and
 * rebuilds the request with it. signTopRequest is separate from that path: HeaderInterceptor calls
 * it to MD5-hash a sorted, filtered key=value string plus a salt. encryptMD5 and byte2hex then
 * render the digest as hex.
 */
package com.zensavan.common.http;

import android.text.TextUtils;

import com.zensavan.basic.utils.DateUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class HTDGatewayInterceptor implements Interceptor {

    protected static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private static final String ALGORITHM = "MD5";

    private static final String CHARSET_NAME = "UTF-8";
    public static final String CLIENT_ID = "YOUR_CLIENT_ID";
    public static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    public static final String SIGN_METHOD = "md5";

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originRequest = chain.request();

        String gatewayParamsSuffix = generateGatewaySuffix(originRequest);
        // The separator depends on whether a query already exists: /a becomes /a?timestamp=123,
        // while /a?x=1 becomes /a?x=1&timestamp=123.
        String url = originRequest.url() + (originRequest.url().encodedQuery() == null ? "?" : "&") + gatewayParamsSuffix;

        originRequest = originRequest.newBuilder().url(url).build();

        return chain.proceed(originRequest);

    }

    /**
     * Pairs come out in TreeMap key order, with each value URL-encoded as UTF-8. The path argument
     * is only passed on, and the base generateGatewayParams ignores it. Every pair gets a leading
     * '&', and replaceFirst strips the first one, so an empty map yields an empty suffix.
     */
    protected String generateGatewaySuffix(Request request) {
        StringBuilder stringBuilder = new StringBuilder();
        String path = "";
        try {
            path = request.url().encodedPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        TreeMap<String, String> params = generateGatewayParams(path);

        // Guards against overrides of generateGatewayParams that return null.
        if (params == null) {
            params = new TreeMap<>();
        }
        for (String key : params.keySet()) {
            stringBuilder.append("&");
            String value = params.get(key);
            try {
                value = URLEncoder.encode(value, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            stringBuilder.append(key).append("=").append(value);
        }

        String suffix = stringBuilder.toString();
        suffix = suffix.replaceFirst("&", "");

        return suffix;
    }

    protected TreeMap<String, String> generateGatewayParams(String path) {
        TreeMap<String, String> treeParams = new TreeMap<>();

        try {
            // If DateUtils throws, the map comes back empty and no parameter is appended.
            treeParams.put("timestamp", "" + DateUtils.getRealCurrentTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return treeParams;
    }

    /**
     * 接口签名
     *
     * @param params       需要签名的参数列表(拼接业务参数和系统参数)
     * @param body         未使用
     * @return MD5签名的16进制字符串，出错时返回空串
     * @throws IOException
     */
    public static String signTopRequest(Map<String, Object> params, String body)
            throws IOException {
        // Keys are sorted ascending. JSON array or object values (org.json or fastjson), null or
        // empty values, empty keys and the key content are skipped. The remaining pairs are joined
        // with '&' and the fixed salt pair is appended. For example, {b=2, a=1, content=x} hashes
        // a=1&b=2&salt=…
        try {
            String[] sortedKeys = params.keySet().toArray(new String[0]);
            Arrays.sort(sortedKeys);
            StringBuilder sb = new StringBuilder();
            for (String key : sortedKeys) {
                Object obj = params.get(key);
                if (obj instanceof JSONArray || obj instanceof JSONObject
                        || obj instanceof com.alibaba.fastjson.JSONArray
                        || obj instanceof com.alibaba.fastjson.JSONObject) {
                    continue;
                }
                String objString = obj == null ? null : obj.toString();
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(objString) && !"content".equals(key)) {
                    if (sb.length() > 0) {
                        sb.append("&");
                    }
                    sb.append(key).append("=").append(objString);
                }
            }
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append("salt").append("=").append("YOUR_SIGN_SALT");

            byte[] message = encryptMD5(sb.toString());

            // 将结果转成16进制字符串,md5加密出来的是128bit
            return byte2hex(message);
        } catch (Exception e) {
            // Any failure, including a missing MD5 provider, yields an empty string rather than an
            // exception, so the caller's sign value becomes empty.
            e.printStackTrace();
            return "";
        }

    }

    private static byte[] encryptMD5(String data) throws IOException {
        return encryptMD5(data.getBytes(CHARSET_NAME));
    }

    private static byte[] encryptMD5(byte[] data) throws IOException {
        byte[] bytes = null;
        try {
            MessageDigest md = MessageDigest.getInstance(ALGORITHM);
            md.update(data);
            bytes = md.digest();
        } catch (GeneralSecurityException gse) {
            // The provider failure is rethrown as IOException, which signTopRequest's catch then
            // handles.
            throw new IOException(gse.toString());
        }

        return bytes;
    }

    /**
     * 二进制数据转换为16进制数
     *
     * @param bytes 需要转换的二进制数
     * @return 字符串
     */
    private static String byte2hex(byte[] bytes) {
        StringBuilder sign = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking turns a negative byte such as -1 into 255 (ff), and single-digit results
            // like a get a leading 0. Each byte therefore gives two lowercase hex characters, and
            // a 16-byte digest gives 32.
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                sign.append("0");
            }
            sign.append(hex);
        }
        return sign.toString();
    }

}
