/*
 * Logs a request failure and maps it to an HtdRetrofitException with a user-facing message and a
 * string code. HTTP errors are split by status code. Connection, timeout and parsing failures are
 * recognised by type, and anything else falls back to code -1004.
 */
package com.zensavan.htdnetadapter.network.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.zensavan.htdnetadapter.network.LogUtilsForHtdNet;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public class HtdExceptionHandler {

    public static HtdRetrofitException handleException(Throwable e){
        LogUtilsForHtdNet.e("HTTP","HtdExceptionHandler\n"+e.getMessage());
        e.printStackTrace();
        if(null != e){
            e.printStackTrace();
        }
        HtdRetrofitException exception = null;


        // HTTP 401 becomes the HtdLoginExpireException subtype, so callers can detect an expired
        // login by type; 406 reports the server's error body, and any other status yields -1001.
        if(e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (401 == httpException.code()) {
                exception = new HtdLoginExpireException("登录过期，请重新登录", "401");
            } else if (406 == httpException.code()) {
                String msg = e.getMessage();
                try {
                    // Keeps the exception message if the response or its error body cannot be
                    // read.
                    msg = ((HttpException) e).response().errorBody().string();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                exception = new HtdRetrofitException("网关连接异常：" + msg, "406");
            } else {
                exception = new HtdRetrofitException("网络异常，请检查您的网络状态", "-1001");
            }
        }else if(e instanceof ConnectException || e instanceof UnknownHostException){
            exception = new HtdRetrofitException("网络连接异常，请检查您的网络状态", "-1002");
        }else if(e instanceof InterruptedIOException){
            exception = new HtdRetrofitException("网络连接超时，请检查您的网络状态，稍后重试", "-1003");
        }else if(e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            exception = new HtdRetrofitException("错误的数据格式", "-1000");
        }else{
            exception = new HtdRetrofitException("网络异常，请检查您的网络状态", "-1004");
        }
        return exception;
    }
}
