package com.zensavan.common.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensavan.basic.AppContextWrapper;
import com.zensavan.basic.GlobalVariable;
import com.zensavan.basic.utils.AppUtils;
import com.zensavan.basic.utils.GrowingIOUtils;
import com.zensavan.common.http.Host;
import com.zensavan.common.http.HttpHelp;
import com.zensavan.common.weex.adapter.WXImageAdapter;
import com.zensavan.common.weex.adapter.WXUserTrackAdapter;
import com.zensavan.common.weex.customview.WeexSelectImageView;
import com.zensavan.common.weex.weexmodule.NavigatorWXModule;
import com.zensavan.lib_map.location.LocationUtils;

import org.apache.weex.InitConfig;
import org.apache.weex.WXSDKEngine;

import java.lang.reflect.Method;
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
        AppContextWrapper.getInstance().init(this);
        useApiUrlSetting();
        HttpHelp.init(Host.getHost(GlobalVariable.currentEnviroment));
        initRouter();
        initWeex();
    }

    /**
     * A run on this machine points the app at the API stand-in with the system property api.url
     * (e.g. -Dapi.url=http://127.0.0.1:PORT/): it replaces the url of every Host (the one that
     * GlobalVariable.currentEnviroment names and those a test build can switch to), before the
     * HTTP client is built from a Host. The same for the Weex and H5 pages (weex.url, h5.url).
     */
    private static void useApiUrlSetting() {
        String apiUrl = System.getProperty("api.url");
        String weexUrl = System.getProperty("weex.url");
        String h5Url = System.getProperty("h5.url");
        for (Host host : Host.values()) {
            if (apiUrl != null) {
                host.setUrl(apiUrl);
            }
            if (weexUrl != null) {
                host.setUrlWeex(weexUrl);
            }
            if (h5Url != null) {
                host.setUrlH5(h5Url);
            }
        }
    }

    /**
     * Weex：图片和统计适配器，页面调用的模块（event、navigator）和组件（select-image）
     */
    private void initWeex() {
        WXSDKEngine.initialize(this, new InitConfig.Builder()
                .setImgAdapter(new WXImageAdapter())
                .setUtAdapter(new WXUserTrackAdapter())
                .build());
        WXSDKEngine.registerModule("event", getEventWXModuleClass());
        WXSDKEngine.registerModule("navigator", NavigatorWXModule.class);
        WXSDKEngine.registerComponent("select-image", WeexSelectImageView.class);
    }

    /**
     * 路由初始化，测试包打开日志和调试模式
     */
    private void initRouter() {
        if (AppUtils.isTest()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        registerRouteTables();
        ARouter.init(this);
    }

    /**
     * ARouter.init finds its route tables by scanning the APK's dex files, which a plain JVM (the
     * program under Robolectric) does not have. So the tables that arouter-compiler generates for
     * this build (module "app", see pom.xml) and ARouter's own ("arouterapi") are handed to
     * LogisticsCenter first, through the register(className) path that its build plugin feeds.
     * On a device the scan finds the same tables again and puts the same entries.
     */
    private static void registerRouteTables() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String module : new String[]{"arouterapi", "app"}) {
                for (String table : new String[]{"Root", "Providers", "Interceptors"}) {
                    String name = "com.alibaba.android.arouter.routes.ARouter$$" + table + "$$" + module;
                    try {
                        Class.forName(name);
                    } catch (ClassNotFoundException e) {
                        continue;
                    }
                    register.invoke(null, name);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter's register path is missing", e);
        }
    }

    /**
     * 用户同意隐私协议后才做的初始化
     */
    public void lateInit() {
        GrowingIOUtils.initGrowingIO(this);
        LocationUtils.init(this);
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
