package com.elvera.monitor;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;

/**
 * 代码生成的形状背景
 */
public class DrawableUtils {

    /**
     * @param shape       GradientDrawable.RECTANGLE / OVAL ...
     * @param solidColor  填充色
     * @param strokeColor 描边色
     * @param strokeWidth 描边宽度（px），0 为无描边
     * @param radius      圆角（px）
     */
    public static GradientDrawable createDrawable(int shape, int solidColor, int strokeColor, int strokeWidth, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setColor(solidColor);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * 纯色圆角矩形
     *
     * @param radiusDp 圆角（dp）
     */
    public static GradientDrawable getShape(int color, int radiusDp) {
        float radius = radiusDp * Resources.getSystem().getDisplayMetrics().density;
        return createDrawable(GradientDrawable.RECTANGLE, color, 0, 0, radius);
    }
}
