/*
 * Unchecked exception holding the status string a server response reported along with its message;
 * HtdResponseTransformer passes it to subscribers unchanged.
 */
package com.zensavan.htdnetadapter.network.exception;

/**
 * 服务端返回的业务错误（status 不是成功），message 为服务端给出的提示
 */
public class HtdServerException extends RuntimeException {

    private final String status;

    public HtdServerException(String message, String status) {
        super(message);
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
