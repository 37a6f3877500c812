/*
 * Holds the Application in an eagerly created, process-wide singleton and runs startup setup once
 * the app hands it over through init. getContext returns null until init is called. configUnits
 * relies on init having stored the context first, because it passes that context to the
 * screen-adaptation setup. Startup syncs the debug flag, sets up logging with the test flag,
 * configures screen units, and starts See only in test builds.
 */
package com.zensavan.basic;

import android.app.Application;

import com.zensavan.basic.utils.AppUtils;
import com.zensavan.basic.utils.LogUtils;
import com.zensavan.lib_autosize.AutoSize;
import com.zensavan.lib_autosize.AutoSizeConfig;
import com.zensavan.lib_autosize.unit.Subunits;
import com.elvera.monitor.see.See;

/**
 * 上下文包装
 */
public class AppContextWrapper {
    private Application mContext;
    private static String logTag = "HTD";
    private static AppContextWrapper instance = new AppContextWrapper();

    private AppContextWrapper() {
    }

    public static AppContextWrapper getInstance() {
        return instance;
    }

    public void init(Application application) {
        mContext = application;
        onCreate();
    }

    public Application getContext() {
        return mContext;
    }

    //app 初始化
    private void onCreate() {
        // Runs before the isTest reads below.
        AppUtils.syncIsDebug(mContext);
        LogUtils.init(AppUtils.isTest(), logTag);
        //初始化自适应配置
        configUnits();
        if (AppUtils.isTest())
            See.init(mContext);
    }



    /**
     * 初始化自适应配置
     */
    private void configUnits() {
        // Adapts by screen width, using SP and PT units with DP off, and ignores the system font
        // scale.
        AutoSizeConfig.getInstance()
                .setExcludeFontScale(true)  //是否排除系统字体缩放比对 AutoSize 的影响
                .setPrivateFontScale(0) //设置私有的字体缩放比
                .setUseDeviceSize(true)    //适配后的单位是否将头部和底部排除, true 为不排除头尾并适配全屏, false 为排除
                .setBaseOnWidth(true)  //以宽度进行适配
                .getUnitsManager()
                .setSupportDP(false)       //是否需要支持 DP 单位
                .setSupportSP(true)        //是否需要支持 SP 单位
                .setSupportSubunits(Subunits.PT);
        //支持哪些副单位
        AutoSize.checkAndInit(getContext()); // 初始化内部所需参数
    }

}
