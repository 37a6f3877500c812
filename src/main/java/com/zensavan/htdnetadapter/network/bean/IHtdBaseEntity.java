/*
 * Common shape of a response entity: status, message, and checks for success and expired login.
 */
package com.zensavan.htdnetadapter.network.bean;

public interface IHtdBaseEntity {
    String getStatus();

    String getMessage();

    /**
     * 登录是否过期
     */
    boolean isExpireLogin();

    /**
     * 是否成功
     */
    boolean isSuccessful();


}
