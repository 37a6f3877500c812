/*
 * Adds a fixed set of common parameters to outgoing requests without encryption. A POST carrying a
 * form or an empty body becomes a JSON body holding the form fields, parsed by getResultMap,
 * together with the common parameters. Other POSTs pass through untouched. Every other method
 * keeps its body and receives the common parameters as query parameters. Both settings are read
 * once from the builder at construction.
 */
package com.zensavan.htdnetadapter.network.interceptor;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.zensavan.htdnetadapter.network.client.HtdHttpConfig;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class NormalInterceptor implements Interceptor {
    private static final String TAG = "HTTP";
    /**
     * Common parameters merged into every rewritten request; they override form fields with the
     * same name.
     */
    HashMap<String, String> commonParams;
    private boolean needLog;

    public NormalInterceptor(HtdHttpConfig.Builder builder) {
        commonParams = builder.getCommonParams();
        needLog = builder.isNeedLog();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // POST bodies that are not forms and have a nonzero length are forwarded unchanged, so raw
        // JSON or multipart bodies are never rewritten. An unknown length of -1 also counts as
        // nonzero.
        if (request.method().equals("POST") && !(request.body() instanceof FormBody)
                && request.body().contentLength() != 0) {
            return chain.proceed(request);
        }
        Map<String, Object> resultMap = getResultMap(request.body());
        resultMap.putAll(commonParams);

        // Example: form a=1 with common token=t is sent as a JSON object with keys a and token.
        // The content type is application/json;charset=UTF-8. JSON-shaped field values become
        // nested arrays or objects, not strings.
        if (request.method().equals("POST")) {
            String requestStr = JSON.toJSONString(resultMap);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestStr);
            request = request.newBuilder()
                    .url(request.url())
                    .headers(request.headers())
                    .method(request.method(), requestBody)
                    .build();
        } else {
            // Non-POST requests get each common parameter appended to the URL. addQueryParameter
            // adds rather than replaces, so an existing parameter with the same name appears
            // twice.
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
        return chain.proceed(request);
    }

    // formbody -> map
    public Map<String, Object> getResultMap(RequestBody requestBody) throws UnsupportedEncodingException {
        // Only FormBody fields are read; other or null bodies give an empty map. A repeated name
        // keeps its last value.
        Map<String, Object> resultMap = new HashMap<>();
        if (requestBody instanceof FormBody) {
            int formCount = ((FormBody) requestBody).size();
            for (int i = 0; i < formCount; i++) {
                String originalValue = ((FormBody) requestBody).value(i);
                try {
                    // Values shaped like URL-encoded JSON, such as %5B%22x%22%5D for ["x"], are
                    // decoded and then parsed by Gson into lists or maps.
                    if (originalValue.startsWith("%5B%22") && originalValue.endsWith("%22%5D")//json数组
                            || originalValue.startsWith("%5B%7B") && originalValue.endsWith("%7D%5D")//json数组
                            || originalValue.startsWith("%7B") && originalValue.endsWith("%7D")//json对象
                            || "%5B%5D".equals(originalValue)//json空数组
                    ) {
                        String originalValue2T = URLDecoder.decode(originalValue,"utf8");
                        Gson gson = new Gson();
                        Object arrayToMap = NBSGsonInstrumentation.fromJson(gson, originalValue2T, Object.class);
                        resultMap.put(((FormBody) requestBody).name(i), arrayToMap);
                    } else if (originalValue.startsWith("[\"") && originalValue.endsWith("\"]")
                            || originalValue.startsWith("[{") && originalValue.endsWith("}]")
                            || originalValue.startsWith("{") && originalValue.endsWith("}")
                            || "[]".equals(originalValue)) {
                        // Unencoded JSON-shaped values are parsed directly into generic lists or
                        // maps.
                        Gson gson = new Gson();
                        Object arrayToMap = NBSGsonInstrumentation.fromJson(gson, originalValue, Object.class);
                        resultMap.put(((FormBody) requestBody).name(i), arrayToMap);
                    } else {
                        resultMap.put(((FormBody) requestBody).name(i), ((FormBody) requestBody).value(i));
                    }
                } catch (Exception e) {
                    // A value that fails to decode or parse keeps its original string, so the
                    // field is never lost.
                    resultMap.put(((FormBody) requestBody).name(i), ((FormBody) requestBody).value(i));
                }

            }
        }
        return resultMap;
    }
}
