/*
 * Unchecked exception that carries an error code string next to the message, so callers can branch
 * on the code without parsing the text.
 */
package com.zensavan.htdnetadapter.network.exception;

/**
 * Retrofit网络请求异常处理抛出的自定义网络请求异常类
 */
public class HtdRetrofitException extends RuntimeException {

    /**
     * 错误码：HTTP状态码或HtdExceptionHandler中的本地错误码
     */
    private final String code;

    public HtdRetrofitException(String message, String code) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
