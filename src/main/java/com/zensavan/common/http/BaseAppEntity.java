/*
 * Response envelope whose status string decides success or login expiry, while data holds the
 * typed payload.
 */
package com.zensavan.common.http;

import com.zensavan.htdnetadapter.network.bean.IHtdBaseEntity;

/**
 * 接口返回的统一结构：{"status": "200", "message": "...", "data": ...}
 */
public class BaseAppEntity<T> implements IHtdBaseEntity {

    /**
     * 成功
     */
    public static final String STATUS_SUCCESS = "200";
    /**
     * 登录过期（token 缺失或无效）
     */
    public static final String STATUS_EXPIRE_LOGIN = "401";

    private String status;
    private String message;
    private T data;

    @Override
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public boolean isExpireLogin() {
        // Calling equals on the constant keeps a null status from throwing; a missing status
        // counts as neither expired nor successful.
        return STATUS_EXPIRE_LOGIN.equals(status);
    }

    @Override
    public boolean isSuccessful() {
        // Matching is exact string equality, so any other status, including another 2xx code, is
        // treated as a failure.
        return STATUS_SUCCESS.equals(status);
    }

    @Override
    public String toString() {
        return "BaseAppEntity{status='" + status + "', message='" + message + "', data=" + data + "}";
    }
}
