/*
 * Reports itself as focused at all times, so a single-line marquee keeps scrolling without real
 * focus. The three constructors only pass through to AppCompatTextView.
 */
package com.zensavan.resources.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 始终视为有焦点的 TextView，单行跑马灯不需要真正获得焦点也能滚动
 */
public class AlwaysFocusTextView extends AppCompatTextView {

    public AlwaysFocusTextView(Context context) {
        super(context);
    }

    public AlwaysFocusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlwaysFocusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true ignores the view's real focus state, so every isFocused check sees focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
