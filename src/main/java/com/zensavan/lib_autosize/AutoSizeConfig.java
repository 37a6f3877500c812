/*
 * Single shared holder of the adaptation inputs that AutoSize reads. init stores the Application
 * and snapshots its original density, densityDpi, scaledDensity and xdpi. It then reads the design
 * size from manifest meta-data and the screen size in pixels. AutoSize.checkAndInit calls init on
 * first use. isInitialized turns true once an Application has been stored, and the setters return
 * this for chaining.
 */
package com.zensavan.lib_autosize;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.zensavan.lib_autosize.unit.UnitsManager;

/**
 * 适配参数：设计图尺寸（清单 meta-data design_width_in_dp / design_height_in_dp，缺省 360×640）、
 * 屏幕尺寸和系统原本的 DisplayMetrics
 */
public class AutoSizeConfig {

    private static final String KEY_DESIGN_WIDTH_IN_DP = "design_width_in_dp";
    private static final String KEY_DESIGN_HEIGHT_IN_DP = "design_height_in_dp";
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private Application application;
    private final UnitsManager unitsManager = new UnitsManager();
    private int designWidthInDp = 360;
    private int designHeightInDp = 640;
    private int screenWidth;
    private int screenHeight;
    private float initDensity;
    private int initDensityDpi;
    private float initScaledDensity;
    private float initXdpi;
    private boolean excludeFontScale;
    /**
     * Zero or less means no custom scale; with excludeFontScale on, AutoSize then uses a ratio of
     * 1.
     */
    private float privateFontScale;
    private boolean useDeviceSize = true;
    private boolean baseOnWidth = true;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    private AutoSizeConfig() {
    }

    /**
     * The snapshot must come before AutoSize writes to the same metrics object, since these
     * originals feed the font-scale ratio and the default xdpi later.
     */
    void init(Application app) {
        application = app;
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        initDensity = metrics.density;
        initDensityDpi = metrics.densityDpi;
        initScaledDensity = metrics.scaledDensity;
        initXdpi = metrics.xdpi;
        readDesignSize(app);
        readScreenSize(app);
    }

    boolean isInitialized() {
        return application != null;
    }

    private void readDesignSize(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                // Bundle.getInt keeps the current value when a key is missing or not an int, so a
                // manifest without these entries keeps 360×640.
                designWidthInDp = metaData.getInt(KEY_DESIGN_WIDTH_IN_DP, designWidthInDp);
                designHeightInDp = metaData.getInt(KEY_DESIGN_HEIGHT_IN_DP, designHeightInDp);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only logged, and the default design size stays in use.
            e.printStackTrace();
        }
    }

    private void readScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics measures the whole display including system bars; otherwise the size
        // comes from the application's resource metrics.
        if (useDeviceSize && wm != null) {
            wm.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            metrics = context.getResources().getDisplayMetrics();
        }
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * 是否不受系统字体大小设置影响
     */
    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
        return this;
    }

    /**
     * 自定义字体缩放比，大于 0 时生效
     */
    public AutoSizeConfig setPrivateFontScale(float privateFontScale) {
        this.privateFontScale = privateFontScale;
        return this;
    }

    /**
     * true 时屏幕尺寸含状态栏和导航栏
     */
    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        this.useDeviceSize = useDeviceSize;
        // Before init there is no application to measure with; init reads the screen size itself
        // and honours the flag set here.
        if (application != null) {
            readScreenSize(application);
        }
        return this;
    }

    /**
     * true 按宽度适配，false 按高度适配
     */
    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        this.baseOnWidth = baseOnWidth;
        return this;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    Application getApplication() {
        return application;
    }

    boolean isBaseOnWidth() {
        return baseOnWidth;
    }

    boolean isExcludeFontScale() {
        return excludeFontScale;
    }

    float getPrivateFontScale() {
        return privateFontScale;
    }

    int getDesignWidthInDp() {
        return designWidthInDp;
    }

    int getDesignHeightInDp() {
        return designHeightInDp;
    }

    int getScreenWidth() {
        return screenWidth;
    }

    int getScreenHeight() {
        return screenHeight;
    }

    float getInitDensity() {
        return initDensity;
    }

    int getInitDensityDpi() {
        return initDensityDpi;
    }

    float getInitScaledDensity() {
        return initScaledDensity;
    }

    float getInitXdpi() {
        return initXdpi;
    }
}
