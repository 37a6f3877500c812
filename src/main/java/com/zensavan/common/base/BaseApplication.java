package com.zensavan.common.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * 应用基类：保存实例和 token 缓存，初始化各模块
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * 内存中的 token（UserInfoLiveHelp 读写）
     */
    public static String token;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * 用户同意隐私协议后才做的初始化
     */
    public void lateInit() {
    }

    /**
     * 注册推送，子类实现
     */
    public void registerPush() {
    }

    /**
     * 注销推送，子类实现
     */
    public void unregisterPush() {
    }

    /**
     * weex 事件模块的类，子类可换成自己的扩展
     */
    protected Class getEventWXModuleClass() {
        return null;
    }

    /**
     * 是否运行在主进程
     */
    protected boolean shouldInit() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am == null ? null : am.getRunningAppProcesses();
        if (processInfos == null) {
            return true;
        }
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid) {
                return getPackageName().equals(info.processName);
            }
        }
        return true;
    }
}
