/*
 * A ViewPager that ignores swipes: while noScroll is true, both touch hooks return false, so it
 * neither takes touches from child views nor handles them itself.
 */
package com.zensavan.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 能禁止左右滑动的viewpager
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * Starts true and nothing here changes it, so both overrides always take the blocking branch.
     */
    private boolean noScroll = true;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(arg0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(arg0);
    }

}
