package com.zensavan.common.eventbus;

/**
 * 登录过期
 */
public class ExpireLogin {
}
