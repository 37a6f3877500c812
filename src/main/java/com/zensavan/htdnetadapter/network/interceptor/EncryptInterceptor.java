/*
 * Rewrites each outgoing request to carry a fixed set of common parameters. For form-style POSTs
 * it collapses all fields into one form field holding their JSON, encrypted through DESUtil and
 * hex-encoded when encryption is on. getResultMap reads the form into a map, the common parameters
 * are merged in, and formatBody hands the map to getRequestBody. After the call proceeds,
 * successful responses are decrypted when encryption is on, and the request and response are
 * logged through HttpLogUtil when logging is on. All four settings are read once from the builder.
 */
package com.zensavan.htdnetadapter.network.interceptor;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.zensavan.htdnetadapter.DESUtil;
import com.zensavan.htdnetadapter.network.client.HtdHttpConfig;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class EncryptInterceptor implements Interceptor {
    private static final String TAG = "HTTP";
    /**
     * Parameters added to every request. On form POSTs they overwrite fields of the same name;
     * otherwise they become query parameters.
     */
    HashMap<String, String> commonParams;
    boolean isNeedEncrypt;
    private boolean needLog;
    private String parametersKey;

    public EncryptInterceptor(HtdHttpConfig.Builder builder) {
        commonParams = builder.getCommonParams();
        parametersKey = builder.getParametersKey();
        isNeedEncrypt = builder.isNeedEncrypt();
        needLog = builder.isNeedLog();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Non-form or null bodies give an empty map, so the map then holds only the common
        // parameters.
        Map<String, Object> resultMap = getResultMap(request.body());
        resultMap.putAll(commonParams);

        // A POST whose body is null, a form or zero-length is replaced by a single-field form
        // built from the merged map. The null test comes first, so contentLength is never called
        // on null. Example: form a=1 with common token=t becomes one field named parametersKey
        // whose value is the JSON object with keys a and token.
        if (request.method().equals("POST")
                && (request.body() == null || request.body() instanceof FormBody
                || request.body().contentLength() == 0)) {
            RequestBody formBody = formatBody(resultMap);
            request = request.newBuilder()
                    .url(request.url())
                    .headers(request.headers())
                    .method(request.method(), formBody).build();
        } else {
            // Any other request keeps its body and gains each common parameter as a query
            // parameter. This includes POSTs with non-empty, non-form bodies.
            HttpUrl.Builder builder = request.url().newBuilder();
            for (Map.Entry<String, String> entry : commonParams.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            request = request.newBuilder()
                    .url(builder.build())
                    .headers(request.headers())
                    .method(request.method(), request.body())
                    .build();
        }


        // Built before proceeding, so the logged body is the one actually sent, encrypted or not.
        // Both strings stay empty when logging is off.
        String logRequestNoEncrypt = "";
        String logRequest = "";
        if (needLog) {
            logRequestNoEncrypt = HttpLogUtil.logRequestNoEncrypt(parametersKey, resultMap);

            logRequest = HttpLogUtil.logRequest(request, logRequestNoEncrypt);
        }
        Response response = chain.proceed(request);

        if (isNeedEncrypt) {
            response = decrypt(response);
        }
        // Runs after decryption, so the logged response text is the plain body.
        if (needLog) {
            HttpLogUtil.logResponse(logRequestNoEncrypt, logRequest, response);
        }
        return response;
    }

    public RequestBody formatBody(Map<String, Object> params) {
        return getRequestBody(params);
    }

    // formbody -> map
    public Map<String, Object> getResultMap(RequestBody requestBody) throws UnsupportedEncodingException {
        // Only FormBody fields are read; any other body gives an empty map. A repeated field name
        // keeps its last value.
        Map<String, Object> resultMap = new HashMap<>();
        if (requestBody instanceof FormBody) {
            int formCount = ((FormBody) requestBody).size();
            for (int i = 0; i < formCount; i++) {
                String originalValue = ((FormBody) requestBody).value(i);
                try {
                    // URL-encoded JSON shapes are decoded first. For example,
                    // %7B%22a%22%3A%22b%22%7D becomes {"a":"b"} and is stored as a map rather than
                    // a string.
                    if (originalValue.startsWith("%5B%22") && originalValue.endsWith("%22%5D")//json数组
                            || originalValue.startsWith("%5B%7B") && originalValue.endsWith("%7D%5D")//json数组
                            || originalValue.startsWith("%7B") && originalValue.endsWith("%7D")//json对象
                            || "%5B%5D".equals(originalValue)//json空数组
                    ) {
                        String useDecodeValue = URLDecoder.decode(originalValue, "utf8");
                        Gson gson = new Gson();
                        Object arrayToMap = NBSGsonInstrumentation.fromJson(gson, useDecodeValue, Object.class);
                        resultMap.put(((FormBody) requestBody).name(i), arrayToMap);
                    } else if (originalValue.startsWith("[\"") && originalValue.endsWith("\"]")
                            || originalValue.startsWith("[{") && originalValue.endsWith("}]")
                            || originalValue.startsWith("{") && originalValue.endsWith("}")
                            || "[]".equals(originalValue)) {
                        Gson gson = new Gson();
                        Object arrayToMap = NBSGsonInstrumentation.fromJson(gson, originalValue, Object.class);
                        resultMap.put(((FormBody) requestBody).name(i), arrayToMap);
                    } else {
                        resultMap.put(((FormBody) requestBody).name(i), ((FormBody) requestBody).value(i));
                    }
                } catch (Exception e) {
                    // A malformed escape or JSON keeps the field as its raw string.
                    resultMap.put(((FormBody) requestBody).name(i), ((FormBody) requestBody).value(i));
                }
            }
        }
        return resultMap;
    }

    /**
     * Only 2xx responses are touched. The whole body is buffered and read from a clone, using the
     * content-type charset or else the platform default. The result is replaced with a new body of
     * the same content type, and a null decryption result becomes an IOException.
     */
    private Response decrypt(Response response) throws IOException {
        //HTTP状态码2xx都算成功
        if (response.isSuccessful()) {
            //获取ResponseBody
            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            Charset UTF8 = Charset.defaultCharset();
            //获取contentType
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                UTF8 = contentType.charset(UTF8);
            }
            String result = buffer.clone().readString(UTF8);//获取content
            String decrypt = mydecrypt(result);
            if (decrypt == null) {
                throw new IOException("Unable to decrypt response body");
            }
            ResponseBody body = ResponseBody.create(contentType, decrypt);
            response = response.newBuilder()
                    .body(body)
                    .build();
        }
        return response;
    }

    /**
     * Reads the body as hex, turns the bytes into a default-charset string and decrypts it. A null
     * byte array or any exception yields null.
     */
    private String mydecrypt(String response) {
        // 需要先将16进制字符串转化为bytes
        byte[] byteArray = DESUtil.parseHexStr2Byte(response);
        if (byteArray != null) {
            try {
                return DESUtil.decrypt(new String(byteArray), "YOUR_DES_KEY");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Serializes the map to JSON with fastjson under parametersKey, encrypting and hex-encoding it
     * when enabled. If encryption throws, the map stays empty and an empty form is sent.
     */
    public RequestBody getRequestBody(Map<String, Object> map) {
        //这里可以对 map中的数据进行加密
        String requestStr = JSON.toJSONString(map);


        Map<String, String> resultMap = new HashMap<>();
        try {
            if (isNeedEncrypt) {
                String p = DESUtil.encrypt(requestStr, "YOUR_DES_KEY");
                String s = DESUtil.parseByte2HexStr(p.getBytes());
                resultMap.put(parametersKey, s);
            } else {
                resultMap.put(parametersKey, requestStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        FormBody.Builder builder = new FormBody.Builder();
        if (resultMap.size() > 0) {
            for (Map.Entry<String, String> entry : resultMap.entrySet()) {
                builder.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return builder.build();
    }
}
