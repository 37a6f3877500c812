/*
 * Text view that shows a glyph as an icon, centred and without the font's extra top and bottom
 * padding, so the glyph sits in the middle of its box.
 */
package com.zensavan.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 以文字字符显示的图标
 */
public class IconView extends AppCompatTextView {

    public IconView(Context context) {
        this(context, null);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
    }

    /**
     * @param icon 图标对应的字符
     */
    public void setIcon(String icon) {
        setText(icon);
    }
}
