/*
 * Rescales Android's DisplayMetrics so a design measured in dp fills the screen in the same
 * proportion on any device. checkAndInit captures the system's original metrics and sizes once
 * into the AutoSizeConfig singleton. autoConvertDensity divides screen pixels by design dp to get
 * a new density. It writes that density, with the matching scaled density and xdpi, into both the
 * activity's and the application's metrics. Which fields are written depends on the units enabled
 * in UnitsManager.
 */
package com.zensavan.lib_autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.zensavan.lib_autosize.unit.Subunits;
import com.zensavan.lib_autosize.unit.UnitsManager;

/**
 * 屏幕适配：按设计图宽度（或高度）改写 DisplayMetrics，使同一尺寸在不同屏幕上占同样比例。
 * 只改写 UnitsManager 中开启的单位。
 */
public final class AutoSize {

    private AutoSize() {
    }

    /**
     * 首次调用时记下系统原本的 DisplayMetrics、屏幕和设计图尺寸
     */
    public static void checkAndInit(Context context) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (!config.isInitialized() && context != null) {
            // Only the first call with a non-null context captures the metrics, so later rewrites
            // made here never overwrite the stored originals.
            config.init((Application) context.getApplicationContext());
        }
    }

    /**
     * 按全局配置（宽或高）适配 activity 及应用的 DisplayMetrics
     */
    public static void autoConvertDensityOfGlobal(Activity activity) {
        checkAndInit(activity);
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.isBaseOnWidth()) {
            autoConvertDensity(activity, config.getDesignWidthInDp(), true);
        } else {
            autoConvertDensity(activity, config.getDesignHeightInDp(), false);
        }
    }

    /**
     * @param sizeInDp      设计图宽度或高度（dp）
     * @param isBaseOnWidth 按宽度还是高度
     */
    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        UnitsManager units = config.getUnitsManager();
        float screenSize = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        // Example: a 1080-pixel-wide screen with the default 360 dp design gives 1080 / 360 = 3.0,
        // so one dp becomes three pixels.
        float targetDensity = screenSize / sizeInDp;
        float fontScale;
        if (config.isExcludeFontScale()) {
            fontScale = config.getPrivateFontScale() > 0 ? config.getPrivateFontScale() : 1f;
        } else {
            // Keeps the user's system font size: an original density of 2.75 with a scaled density
            // of 3.3 gives 1.2, so sp stays 20% larger than dp at the new density.
            fontScale = config.getInitScaledDensity() / config.getInitDensity();
        }
        float targetScaledDensity = targetDensity * fontScale;
        float targetXdpi;
        Subunits subunits = units.getSupportSubunits();
        switch (subunits) {
            case PT:
                // xdpi is pixels per inch, and one pt is 1/72 inch, one mm 1/25.4 inch; these
                // factors make one pt, in or mm come out to exactly one dp's worth of pixels.
                targetXdpi = targetDensity * 72f;
                break;
            case IN:
                targetXdpi = targetDensity;
                break;
            case MM:
                targetXdpi = targetDensity * 25.4f;
                break;
            default:
                targetXdpi = config.getInitXdpi();
                break;
        }
        apply(activity.getResources().getDisplayMetrics(), units, targetDensity, targetScaledDensity, targetXdpi);
        apply(config.getApplication().getResources().getDisplayMetrics(), units, targetDensity, targetScaledDensity, targetXdpi);
    }

    private static void apply(DisplayMetrics metrics, UnitsManager units, float density, float scaledDensity, float xdpi) {
        if (units.isSupportDP()) {
            metrics.density = density;
            // densityDpi is the density times 160, truncated: 3.0 gives 480.
            metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        }
        if (units.isSupportSP()) {
            metrics.scaledDensity = scaledDensity;
        }
        if (units.getSupportSubunits() != Subunits.NONE) {
            metrics.xdpi = xdpi;
        }
    }
}
