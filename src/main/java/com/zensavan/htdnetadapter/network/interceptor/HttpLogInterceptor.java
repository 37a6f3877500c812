/*
 * OkHttp interceptor that formats the request through HttpLogUtil before passing it down the
 * chain. Once the rest of the chain returns, it hands that same text and the response to
 * HttpLogUtil, then returns the response.
 */
package com.zensavan.htdnetadapter.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 打印请求和响应（通过 LogUtilsForHtdNet，仅在其开启时输出），不改动请求和响应
 */
public class HttpLogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String logRequest = HttpLogUtil.logRequest(request, "");
        Response response = chain.proceed(request);
        HttpLogUtil.logResponse("", logRequest, response);
        return response;
    }
}
