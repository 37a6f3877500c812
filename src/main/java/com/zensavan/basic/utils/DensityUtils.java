/*
 * Converts dp and pt to whole pixels using the context's display metrics.
 */
package com.zensavan.basic.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * 尺寸单位换算
 */
public class DensityUtils {

    private DensityUtils() {
    }

    /**
     * dp 转 px（四舍五入）
     */
    public static int dp2px(Context context, float dpValue) {
        // For example, 1.5 dp at density 3 gives 4.5 + 0.5 = 5.0, so 5 px.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * pt 转 px（四舍五入）
     */
    public static int pt2px(Context context, float ptValue) {
        // A point is 1/72 inch measured with xdpi, so 72 pt at an xdpi of 320 gives 320 px.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, ptValue,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
