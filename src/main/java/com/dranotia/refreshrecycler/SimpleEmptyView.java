/*
 * Builds a vertical, centred column with a 96dp square icon above a grey 14sp label, for use as a
 * list's empty view. Both setters return the view, so calls can be chained.
 */
package com.dranotia.refreshrecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表为空时显示的图标和文字
 */
public class SimpleEmptyView extends LinearLayout {

    private final ImageView ivLabel;
    private final TextView tvLabel;

    public SimpleEmptyView(Context context) {
        this(context, null);
    }

    public SimpleEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Converts 96dp to pixels for this screen; at density 3.0 that is 288px. The icon is that
        // size square, and the label's top margin is one eighth of it (12dp, 36px here).
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 96, getResources().getDisplayMetrics());
        ivLabel = new ImageView(context);
        ivLabel.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(ivLabel, new LayoutParams(size, size));
        tvLabel = new TextView(context);
        tvLabel.setTextColor(0xFF999999);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvLabel.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = size / 8;
        addView(tvLabel, params);
    }

    public SimpleEmptyView setLabelIcon(int resId) {
        ivLabel.setImageResource(resId);
        return this;
    }

    public SimpleEmptyView setLabelText(String text) {
        tvLabel.setText(text);
        return this;
    }
}
