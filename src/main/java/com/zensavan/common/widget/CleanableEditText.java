/*
 * Edit text with a clear icon at the end. The text watcher and focus changes both show the icon
 * only when the field is focused and not empty, and a tap released over the icon's area empties
 * the field. hasFocus mirrors the focus state for the watcher, and each change rewrites only the
 * end drawable.
 */
package com.zensavan.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.zensavan.common.R;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除按钮，点击清空
 */
public class CleanableEditText extends AppCompatEditText {

    private Drawable clearDrawable;
    private boolean hasFocus;

    public CleanableEditText(Context context) {
        this(context, null);
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable end = getCompoundDrawablesRelative()[2];
        // An end drawable set in XML is reused as the clear icon; otherwise the default icon is
        // loaded.
        clearDrawable = end != null ? end : ContextCompat.getDrawable(context, R.drawable.common_edit_clear);
        // setCompoundDrawablesRelative draws each drawable at its own bounds, so the bounds are
        // set to the intrinsic size once here.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClearIconVisible(hasFocus && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        hasFocus = focused;
        setClearIconVisible(focused && getText() != null && getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taps are checked only while the icon is shown, so the area of a hidden icon behaves like
        // normal text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            // Example: a width of 400, right padding of 20 and an icon width of 40 give a hit
            // range of x from 340 to 380.
            int start = getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth();
            if (event.getX() >= start && event.getX() <= getWidth() - getPaddingRight()) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }
}
