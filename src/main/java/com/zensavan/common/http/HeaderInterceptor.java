/*
 * OkHttp interceptor that authenticates and signs each request before passing it down the chain.
 * It first adds a Bearer Authorization header when UserInfoHelp returns a non-empty token, then
 * adds buildCommonParams by method. POST form bodies get any common keys they lack. Other
 * non-multipart POST bodies are parsed with fastjson, extended, timestamped, signed through
 * HTDGatewayInterceptor.signTopRequest and re-serialised. GET URLs get common params, a timestamp
 * and a sign over all query parameters. Multipart POSTs and other methods proceed with only the
 * header change.
 */
package com.zensavan.common.http;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.zensavan.basic.AppContextWrapper;
import com.zensavan.basic.utils.AppUtils;
import com.zensavan.basic.utils.DateUtils;
import com.zensavan.basic.utils.TextUtils;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.model.UserInfoBean;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request revisedRequest = chain.request();

        String token = UserInfoHelp.getToken();
        // Normalising null to empty lets the isNotEmpty check skip the header for logged-out
        // users.
        if (token == null) {
            token = "";
        }

        if (TextUtils.isNotEmpty(token)) {
            String tokenHeader = "Bearer " + token;
            token = tokenHeader;
            revisedRequest = revisedRequest.newBuilder().addHeader("Authorization", token).build();
        }

        // The builder comes from the request that already carries Authorization, so every rebuilt
        // request below keeps the header.
        Request.Builder requestBuilder = revisedRequest.newBuilder();

        RequestBody requestBody = revisedRequest.body();
        String method = revisedRequest.method();

        if ("POST".equals(method)) {
            if (requestBody != null) {

                if (requestBody instanceof FormBody) {

                    FormBody formBody = (FormBody) requestBody;

                    FormBody.Builder newFormBuilder = new FormBody.Builder();

                    // Caller fields are copied as encoded name/value pairs, and their names are
                    // recorded so common params never override them. For example, a form with
                    // version=2 keeps 2.
                    List<String> formKeyList = new ArrayList<>();

                    for (int i = 0; i < formBody.size(); i++) {
                        String key = formBody.encodedName(i);
                        formKeyList.add(key);

                        newFormBuilder.addEncoded(key, formBody.encodedValue(i));
                    }

                    HashMap<String, String> commonParams = buildCommonParams();

                    for (Map.Entry<String, String> item : commonParams.entrySet()) {
                        String key = item.getKey();
                        if (!formKeyList.contains(key)) {
                            newFormBuilder.add(key, item.getValue());
                        }
                    }

                    // Form bodies receive common params only; unlike the JSON branch, they get no
                    // timestamp or sign.
                    requestBuilder.method(method, newFormBuilder.build());
                    revisedRequest = requestBuilder.build();

                } else if (requestBody instanceof MultipartBody) {
                    // 文件上传请求保持原样
                } else {
                    // The body is copied into a buffer so it can be read as text; a new body
                    // replaces it afterwards.
                    Buffer buffer = new Buffer();
                    requestBody.writeTo(buffer);

                    Charset charset = Charset.forName("UTF-8");
                    MediaType contentType = requestBody.contentType();

                    JSONObject jsonObject = null;
                    JSONArray jsonArray = null;

                    try {

                        // With a content type, its charset (default UTF-8) decodes the text, and
                        // text that fails to parse as an object is retried as an array. Without a
                        // content type, the original bytes are dropped, a JSON content type is
                        // set, and signing starts from an empty object.
                        if (contentType != null) {
                            charset = contentType.charset(charset);
                            if (charset != null) {
                                String str = buffer.readString(charset);

                                try {
                                    jsonObject = JSONObject.parseObject(str);
                                } catch (JSONException jException) {
                                    jsonArray = JSONArray.parseArray(str);
                                }
                            }

                        } else {
                            contentType = MediaType.parse("application/json;charset=UTF-8");
                            jsonObject = new JSONObject();
                        }

                        // Common params are added only to object bodies and never replace keys
                        // already present.
                        if (jsonObject != null) {

                            HashMap<String, String> commonParams = buildCommonParams();

                            for (Map.Entry<String, String> item : commonParams.entrySet()) {
                                String key = item.getKey();
                                if (!jsonObject.containsKey(key)) {
                                    jsonObject.put(key, item.getValue());
                                }
                            }
                        } else {
                            // An array body is re-keyed by index, so [{…},{…}] becomes
                            // {"0":{…},"1":{…}}, and it gets no common params. Because
                            // signTopRequest skips object values, its sign covers only the
                            // timestamp.
                            jsonObject = new JSONObject();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                jsonObject.put("" + i, jsonArray.getJSONObject(i));
                            }
                        }

                        // The timestamp always overwrites any caller value and is set before
                        // signing, so it is hashed. sign is put afterwards, so it is not part of
                        // its own input.
                        jsonObject.put("timestamp", "" + DateUtils.getRealCurrentTime());

                        // getInnerMap hands the fastjson object's own backing map to the signer.
                        String sign = HTDGatewayInterceptor.signTopRequest(jsonObject.getInnerMap(), "");
                        jsonObject.put("sign", sign);

                        // Re-serialising means key order and formatting can differ from what the
                        // caller built.
                        RequestBody newRequestBody = RequestBody.create(contentType, jsonObject.toString());
                        requestBuilder.method(method, newRequestBody);
                        revisedRequest = requestBuilder.build();

                    } catch (Exception e) {
                        // On any parse, signing or rebuild failure, the request goes out with its
                        // original body and the Authorization header.
                        e.printStackTrace();
                        revisedRequest = requestBuilder.build();
                    }
                }
            }
        } else if ("GET".equals(method)) {

            HttpUrl.Builder urlBuilder = revisedRequest.url().newBuilder();

            HashMap<String, String> commonParams = buildCommonParams();

            for (Map.Entry<String, String> item : commonParams.entrySet()) {
                // setEncodedQueryParameter replaces every existing value for a name, so on GET,
                // unlike POST, common params override caller values.
                urlBuilder.setEncodedQueryParameter(item.getKey(), item.getValue());
            }
            urlBuilder.setEncodedQueryParameter("timestamp", "" + DateUtils.getRealCurrentTime());

            HttpUrl signUrl = urlBuilder.build();

            // Values are read decoded from the built URL, and queryParameter returns only the
            // first value of a repeated name. The sign therefore covers caller params, common
            // params and the timestamp.
            Map<String, Object> maps = new HashMap<>();
            for (String name : signUrl.queryParameterNames()) {
                String value = signUrl.queryParameter(name);
                maps.put(name, value);
            }

            String sign = HTDGatewayInterceptor.signTopRequest(maps, "");

            // sign is appended only after hashing; the request is then rebuilt with its method and
            // body unchanged.
            HttpUrl signedUrl = urlBuilder.setEncodedQueryParameter("sign", sign).build();

            revisedRequest = revisedRequest.newBuilder()
                    .method(revisedRequest.method(), revisedRequest.body())
                    .url(signedUrl)
                    .build();
        }

        return chain.proceed(revisedRequest);
    }

    /**
     * loginSource, platformType and version are always present. userId, orgId and orderChannel
     * (read from getOrderChannel) are added only when non-empty. The UserInfoHelp.getUserInfo
     * result is dereferenced directly, so it must be non-null whenever a request passes through.
     */
    private static HashMap<String, String> buildCommonParams() {
        HashMap<String, String> params = new HashMap<>();
        String sourceType = "1002";
        params.put("loginSource", sourceType);
        params.put("platformType", "android");
        params.put("version", AppUtils.getVersionName(AppContextWrapper.getInstance().getContext()));
        UserInfoBean userInfoBean = UserInfoHelp.getUserInfo();
        String userId = userInfoBean.getId();
        if (TextUtils.isNotEmpty(userId)) {
            params.put("userId", userId);
        }
        String orgId = userInfoBean.getBelongOrgId();
        if (TextUtils.isNotEmpty(orgId)) {
            params.put("orgId", orgId);
        }
        String memberId = userInfoBean.getOrderChannel();
        if (TextUtils.isNotEmpty(memberId)) {
            params.put("orderChannel", memberId);
        }

        return params;
    }
}
