/*
 * Keeps the login token and the user profile in memory, each backed by a copy in SPUtils storage.
 * The token is cached in BaseApplication.token and the profile in a static field. Each getter
 * falls back to storage when the in-memory value is missing and fills the cache from it. The
 * Safely getters return a default, such as an empty string, when no profile is available, and
 * clearUserInfo also clears the token.
 */
package com.zensavan.zt_livecast.livehelp;

import com.zensavan.basic.utils.TextUtils;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.model.bean.UserInfo;

public class UserInfoLiveHelp {
    /**
     * Loaded lazily from the "user_info" preference by getUserInfo; it stays null until the first
     * read or save.
     */
    private static UserInfo userInfo;

    /**
     * 获取 token
     *
     * @return token
     */
    public static String getToken() {
        String token = BaseApplication.token;
        // A token that trimIsEmpty treats as empty falls back to the value stored under "auth".
        if (TextUtils.trimIsEmpty(token)) {
            token = SPUtils.getToken(BaseApplication.getInstance().getApplicationContext());
        }
        // Only a non-blank token is copied into memory, so a blank stored token is returned
        // without being cached.
        if (!TextUtils.trimIsEmpty(token)) {
            BaseApplication.token = token;
        }
        return token;
    }

    /**
     * 判断是否已经登录过
     *
     * @return true:已经登录, false:未登录
     */
    public static boolean isLogin() {
        return !TextUtils.trimIsEmpty(getToken());
    }

    /**
     * 保存token
     */
    public static void saveToken(String token) {
        BaseApplication.token = token;
        SPUtils.setToken(BaseApplication.getInstance(),token);
    }

    /**
     * 清除token
     */
    public static void clearToken() {
        BaseApplication.token = null;
        SPUtils.clearToken(BaseApplication.getInstance());
    }

    /**
     * 保存用户实体
     *
     * @param user 用户信息 bean
     */
    public static void saveUserInfo(UserInfo user) {
        userInfo = user;
        SPUtils.putObjByFastJson(BaseApplication.getInstance(), "user_info", userInfo);
    }

    /**
     * 获取用户信息
     *
     * @return 用户信息 bean
     */
    public static UserInfo getUserInfo() {
        if (userInfo == null) {
            // The profile is read from storage whenever the field is null, so after clearUserInfo
            // the next call reads storage again.
            userInfo = SPUtils.getObjByFastJson(BaseApplication.getInstance(), "user_info", UserInfo.class);
        }
        return userInfo;
    }

    /**
     * 获取用户手机号
     */
    public static String getPhoneSafely() {
        // getUserInfo is called twice; the second call returns the field filled by the first.
        return (getUserInfo() == null ? "" : getUserInfo().mobilePhone);
    }

    /**
     * 获取用户bizName
     */
    public static String getBizNameSafely() {
        return (getUserInfo() == null ? "" : getUserInfo().bizName);
    }

    /**
     * 获取用头像地址
     */
    public static String getBizHeadImgSafely() {
        return (getUserInfo() == null ? "" : getUserInfo().bizHeadImg);
    }

    /**
     * 获取用户昵称
     */
    public static String getNickNameSafely() {
        // The nickname falls back to "匿名" instead of an empty string when no profile is available.
        return (getUserInfo() == null ? "匿名" : getUserInfo().nickName);
    }

    /**
     * 获取bizUserNo
     */
    public static String getBizUserNoSafely() {
        return (getUserInfo() == null ? "" : getUserInfo().bizUserNo);
    }
    /**
     * 获取accountNo
     */
    public static String getAccountNoSafely() {
        return (getUserInfo() == null ? "" : getUserInfo().accountNo);
    }

    /**
     * 获取roomNo
     */
    public static String getRoomNoSafely() {
        return (getUserInfo() == null ? "" : getUserInfo().roomNo);
    }

    /**
     * 获取角色
     */
    public static String getUserRoleSafely() {
        // The role falls back to the string "4" when no profile is available.
        return (getUserInfo() == null ? "4" : getUserInfo().getRole());
    }

    /**
     * 清除用户信息
     */
    public static void clearUserInfo() {
        // The token is cleared first, so isLogin reports false even before the stored profile is
        // removed.
        clearToken();
        userInfo = null;
        SPUtils.remove(BaseApplication.getInstance(), "user_info");
    }
}
