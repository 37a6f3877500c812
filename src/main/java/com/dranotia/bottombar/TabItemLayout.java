/*
 * A LinearLayout that leaves all sizing to its parent class: onMeasure passes both specs on
 * unchanged, and getScreenWidth reads the default display's width in pixels.
 */
package com.dranotia.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class TabItemLayout extends LinearLayout {

    public TabItemLayout(Context context) {
        super(context);
    }

    public TabItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing the specs unchanged keeps the standard LinearLayout measuring for this item's
     * children.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 获取屏幕宽度
     */
    private int getScreenWidth() {
        // Returns the full screen width from the display metrics, not the width given to this
        // view.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
}
