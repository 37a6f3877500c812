package com.zensavan.common.eventbus;

/**
 * 登录成功
 */
public class LoginSuccess {
}
