/*
 * Signals an expired login and is produced for HTTP 401 with code "401".
 */
package com.zensavan.htdnetadapter.network.exception;

/**
 * Retrofit网络请求异常处理抛出的自定义网络请求异常类
 */
public class HtdLoginExpireException extends HtdRetrofitException {



    public HtdLoginExpireException(String message, String code) {
        super(message,code);
    }
}
