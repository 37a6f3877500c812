/*
 * Login session helpers built on SPUtils. The user bean is also cached in a static field, loaded
 * lazily on first read, and kept in step by saveUserInfo and clearUserInfo. Reads get their
 * context from BaseApplication.getInstance(), while writes take a caller context.
 * clearSaveUserInfo runs clearUserInfo first and then removes the live-streaming keys.
 */
package com.zensavan.common;

import android.content.Context;

import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.model.UserInfoBean;
import com.zensavan.zt_livecast.livehelp.SPUtils;
import com.zensavan.zt_livecast.livehelp.UserInfoLiveHelp;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录用户的 token、账号和用户信息。token 与 UserInfoLiveHelp 共用（内存 BaseApplication.token 和
 * SPUtils 的 "auth"），其余也都存在 SPUtils 中。
 */
public class UserInfoHelp {

    /**
     * These strings are the stored keys; changing one makes previously saved values unreachable.
     * The two login keys are also the keys of the map returned by getLogin.
     */
    private static final String KEY_USER_INFO = "USER_INFO_BEAN";
    private static final String KEY_LOGIN_ACCOUNT = "LOGINACCOUNT";
    private static final String KEY_LOGIN_PWD = "LOGINPWD";
    private static final String KEY_LIVE_BUSINESS_TYPE = "LIVE_BUSSINESSTYPE";
    private static final String KEY_LIVE_CHANNEL_CODES = "LIVE_CHANNEL_COEDS";

    /**
     * Null means either not yet loaded or cleared; getUserInfo then reads storage again.
     */
    private static UserInfoBean userInfo;

    private UserInfoHelp() {
    }

    /**
     * The application instance lets the read methods work without a caller context.
     */
    private static Context context() {
        return BaseApplication.getInstance();
    }

    public static String getToken() {
        return UserInfoLiveHelp.getToken();
    }

    public static void saveToken(Context context, String token) {
        // Storage is left entirely to UserInfoLiveHelp, so both classes see the same token.
        UserInfoLiveHelp.saveToken(token);
    }

    /**
     * 保存登录账号和密码（不记住密码时传 ""）
     */
    public static void saveLogin(Context context, String account, String password) {
        SPUtils.putString(context, KEY_LOGIN_ACCOUNT, account);
        SPUtils.putString(context, KEY_LOGIN_PWD, password);
    }

    /**
     * 上次登录的账号密码，键为 LOGINACCOUNT、LOGINPWD
     */
    public static Map<String, String> getLogin() {
        Map<String, String> login = new HashMap<>();
        // Missing values read as "".
        login.put(KEY_LOGIN_ACCOUNT, SPUtils.getString(context(), KEY_LOGIN_ACCOUNT, ""));
        login.put(KEY_LOGIN_PWD, SPUtils.getString(context(), KEY_LOGIN_PWD, ""));
        return login;
    }

    public static void saveUserInfo(Context context, UserInfoBean user) {
        // The memory copy is updated before persisting, so getUserInfo returns it at once. Passing
        // null empties the cache, and the next read reloads from storage.
        userInfo = user;
        SPUtils.putObjByFastJson(context, KEY_USER_INFO, user);
    }

    /**
     * 当前用户信息；未登录时为空对象（各字段为 null），不返回 null
     */
    public static UserInfoBean getUserInfo() {
        if (userInfo == null) {
            // Storage is read only while the cache is empty.
            userInfo = SPUtils.getObjByFastJson(context(), KEY_USER_INFO, UserInfoBean.class);
        }
        // When nothing is stored, each call returns a new empty bean that is not cached, so
        // changes made to it are not kept.
        return userInfo == null ? new UserInfoBean() : userInfo;
    }

    /**
     * 退出登录：清除 token 和用户信息，保留登录账号
     */
    public static void clearUserInfo() {
        // UserInfoLiveHelp clears its own data first; then the cached and stored beans are
        // removed.
        UserInfoLiveHelp.clearUserInfo();
        userInfo = null;
        SPUtils.remove(context(), KEY_USER_INFO);
    }

    /**
     * 清除上个用户保存的全部信息（token、用户信息、直播业务和渠道），保留登录账号
     */
    public static void clearSaveUserInfo() {
        clearUserInfo();
        // The login account keys are left in place, so getLogin still returns the last account.
        SPUtils.remove(context(), KEY_LIVE_BUSINESS_TYPE);
        SPUtils.remove(context(), KEY_LIVE_CHANNEL_CODES);
    }

    /**
     * 直播业务类型（LiveHelp.queryLiveBusinessType 保存）
     */
    public static String getUserLiveBusinessType() {
        return SPUtils.getString(context(), KEY_LIVE_BUSINESS_TYPE, "");
    }

    /**
     * 直播渠道编码，逗号分隔（LiveHelp.queryLiveBusinessType 保存）
     */
    public static String getUserLiveChannelCodes() {
        return SPUtils.getString(context(), KEY_LIVE_CHANNEL_CODES, "");
    }
}
