/*
 * A FrameLayout subclass with no behaviour of its own. Its three constructors only pass their
 * arguments to FrameLayout, so in code and XML it acts as a plain FrameLayout.
 */
package com.zensavan.zt_livecast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 悬浮的直播入口（浮岛）：放在页面之上，有直播预告或正在直播时由页面显示，否则隐藏
 */
public class ZBWidgetFloatLayout extends FrameLayout {

    public ZBWidgetFloatLayout(Context context) {
        super(context);
    }

    public ZBWidgetFloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZBWidgetFloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
