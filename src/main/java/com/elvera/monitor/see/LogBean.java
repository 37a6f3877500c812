/*
 * Carries one recorded network exchange: the request fields, the response fields, the traffic
 * size, and any exception or message. It is filled through setters and read by the log views and
 * dialogs. See.show overwrites the id. requestTime defaults to when the object is created, so a
 * caller that builds the bean later should set it explicitly.
 */
package com.elvera.monitor.see;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 一条网络日志：请求、响应和异常
 */
public class LogBean {

    private int id;
    private String host;
    private String method;
    private String url;
    private String path;
    private String header;
    private String params;
    /**
     * RequestView shows this instead of params whenever it is non-null.
     */
    private String decryptParams;
    /**
     * Epoch milliseconds. The setter takes the raw value, while getRequestTime returns it
     * formatted.
     */
    private long requestTime = System.currentTimeMillis();
    /**
     * Kept as a String, so a missing status stays null rather than becoming 0.
     */
    private String statusCode;
    /**
     * ResponseView prints this number followed by " ms".
     */
    private long tookTime;
    private String responseMediaType;
    private String responseBody;
    /**
     * A boxed Long, so it may be null as well as a number.
     */
    private Long gzipSize;
    private String trafficSize;
    /**
     * When set, ErrorDialog prints its stack trace and uses its toString if message is null.
     * See.showError also writes it to logcat.
     */
    private Throwable exception;
    private String message;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getDecryptParams() {
        return decryptParams;
    }

    public void setDecryptParams(String decryptParams) {
        this.decryptParams = decryptParams;
    }

    /**
     * 请求时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public String getRequestTime() {
        // Creates a new SimpleDateFormat on each call, because instances are not thread-safe.
        // Formatting uses the device's default time zone, so the same requestTime can print
        // differently on devices set to different zones.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(requestTime));
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public long getTookTime() {
        return tookTime;
    }

    public void setTookTime(long tookTime) {
        this.tookTime = tookTime;
    }

    public String getResponseMediaType() {
        return responseMediaType;
    }

    public void setResponseMediaType(String responseMediaType) {
        this.responseMediaType = responseMediaType;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public Long getGzipSize() {
        return gzipSize;
    }

    public void setGzipSize(Long gzipSize) {
        this.gzipSize = gzipSize;
    }

    public String getTrafficSize() {
        return trafficSize;
    }

    public void setTrafficSize(String trafficSize) {
        this.trafficSize = trafficSize;
    }

    public Throwable getException() {
        return exception;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
