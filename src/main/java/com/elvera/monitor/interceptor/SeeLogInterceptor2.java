/*
 * Records every HTTP call passing through an OkHttp chain as a LogBean and hands it to See, once
 * before the call is sent and again once the outcome is known, under one id. obtainRequest copies
 * the request line, headers and body text; buildResult adds elapsed time and, for text or JSON
 * bodies, the decoded response body and compressed size. A successful status goes to showNormal,
 * any other status or a thrown exception to showError. When no response was obtained the exception
 * is rethrown, so callers see the failure just as they would without the interceptor.
 */
package com.elvera.monitor.interceptor;

import android.view.View;

import com.elvera.monitor.see.LogBean;
import com.elvera.monitor.see.See;
import com.zensavan.common.utils.JsonUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

public class SeeLogInterceptor2 implements Interceptor {
    private static final String TAG = "HTTP";
    private final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {

        // generateViewId hands out a fresh process-wide int per call, keying both reports of this
        // call to the same entry.
        int id = View.generateViewId();

        Request request = chain.request();
        // Monotonic nanosecond start used for elapsed time; the wall-clock request time is
        // recorded separately in obtainRequest.
        long startNs = System.nanoTime();
        Response response = null;

        LogBean result = null;
        Exception exception = null;
        try {
            result = obtainRequest(id, request);
        } catch (final Exception e) {
            exception = e;
        }
        try {
            // The request entry is built before proceed, so a failed call still reports the
            // request details. If building it failed, a bare LogBean holding just the id is reported.
            response = chain.proceed(request);
            result.setStatusCode(String.valueOf(response.code()));
            buildResult(result, response, startNs);
            // isSuccessful covers codes 200 to 299, so e.g. a 404 or 500 still returns the
            // response but is reported through showError.
            if (response.isSuccessful()) {
                See.showNormal(id, result);
            } else {
                See.showError(id, result);
            }

        } catch (final Exception e) {
            exception = e;
        }

        // An exception thrown after proceed returned leaves response set; the error is then
        // reported but the response is still returned.
        if (exception != null) {
            if (result == null) {
                result = new LogBean();
                result.setId(id);
            }
            buildResult(result, null, startNs);
            result.setException(exception);
            See.showError(id, result);
            // The call itself failed: pass the error on instead of returning no response
            if (response == null) {
                if (exception instanceof RuntimeException) {
                    throw (RuntimeException) exception;
                }
                // Unchecked exceptions pass through unchanged; checked exceptions that are not
                // IOExceptions are wrapped so the method's IOException signature holds.
                throw exception instanceof IOException ? (IOException) exception : new IOException(exception);
            }
        }
        return response;
    }


    private void buildResult(LogBean result, Response response, long startNs) throws IOException {
        long spendTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        result.setTookTime(spendTime);
        // With no response only the elapsed time is set.
        if (response == null) return;

        ResponseBody body = response.body();

        Charset charset = UTF8;
        MediaType contentType = null;
        String bodyTopType = null;
        String bodySubType = null;

        if (body != null && (contentType = body.contentType()) != null) {
            charset = contentType.charset(UTF8);
            result.setResponseMediaType(contentType.toString());
            bodyTopType = contentType.type();
            bodySubType = contentType.subtype();
        }

        if ("text".equals(bodyTopType) || "application".equals(bodyTopType) && "json".equals(bodySubType)) {
            BufferedSource source = body.source();
            // Buffers the whole body, and the reads below use clones of that buffer, so the body
            // stays unread for the caller downstream.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Long gzipLength = null;
            if ("gzip".equalsIgnoreCase(response.headers().get("Content-Encoding"))) {
                // Size before decompression, i.e. the bytes actually transferred.
                gzipLength = buffer.size();
                GzipSource gzippedResponseBody = null;
                try {
                    // Decompresses a clone into a new buffer, leaving the source buffer intact for
                    // the real consumer.
                    gzippedResponseBody = new GzipSource(buffer.clone());
                    buffer = new Buffer();
                    buffer.writeAll(gzippedResponseBody);
                } finally {
                    if (gzippedResponseBody != null) {
                        gzippedResponseBody.close();
                    }
                }
            }
            result.setResponseBody(JsonUtils.stringToJSON(buffer.clone().readString(charset)));
            if (gzipLength != null) {
                result.setGzipSize(gzipLength);
                // Traffic is the compressed size in kilobytes with two decimals; e.g. 3072 bytes
                // gives "3.00 kb", with the locale's decimal separator. Bodies without gzip
                // encoding get no traffic size.
                double apiTrafficKB = gzipLength / 1024d;
                String format = String.format(Locale.getDefault(), "%.2f kb", apiTrafficKB);
                result.setTrafficSize(format);
            }
        }

    }


    private LogBean obtainRequest(int id, Request request) throws IOException {
        RequestBody requestBody = request.body();
        String streamToString = null;
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            // The body is written into a local buffer, which readString below then drains into the
            // params text.
            requestBody.writeTo(buffer);
            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                // Uses the body's declared charset, falling back to UTF-8.
                charset = contentType.charset(UTF8);
            }
            streamToString = buffer.readString(charset);
        }
        HttpUrl httpUrl = request.url();
        LogBean result = new LogBean();
        result.setId(id);
        result.setHost(httpUrl.host());
        result.setMethod(request.method());
        String url = httpUrl.toString();
        result.setUrl(url);
        result.setPath(httpUrl.encodedPath());
        result.setHeader(request.headers().toString());
        result.setParams(streamToString);
        // Params and decrypted params both receive the same raw body text here.
        result.setDecryptParams(streamToString);
        result.setRequestTime(System.currentTimeMillis());

        // First report, carrying request fields only, made before the call is sent.
        See.showNormal(id, result);
        return result;
    }

}
