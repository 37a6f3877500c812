/*
 * Builds a header bar by inflating LayoutHeaderBarBinding into this RelativeLayout and filling its
 * centre text, left text and icon, and right text and icon from the titlebar_* attributes. The
 * binding is created once in the two-argument constructor, and every setter writes through it. The
 * setters therefore work at any time after construction. The left area starts with a click
 * listener that goes back through the Activity; setLeftClickLisenter replaces that listener rather
 * than adding a second one.
 */
package com.zensavan.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavan.common.R;
import com.zensavan.common.databinding.LayoutHeaderBarBinding;

/**
 * 页面标题栏：左侧返回（图标和文字），中间标题，右侧文字或图标。
 * 文字和图标可在布局中用 titlebar_* 属性设置；左侧默认执行返回。
 */
public class CustomTitlebar extends RelativeLayout {

    private final LayoutHeaderBarBinding binding;

    public CustomTitlebar(Context context) {
        this(context, null);
    }

    public CustomTitlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true adds the layout as children of this view, so the
        // binding fields exist before any attribute is applied below.
        binding = LayoutHeaderBarBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTitlebar);
        String centerText = a.getString(R.styleable.CustomTitlebar_titlebar_centerText);
        String leftText = a.getString(R.styleable.CustomTitlebar_titlebar_leftText);
        String rightText = a.getString(R.styleable.CustomTitlebar_titlebar_rightText);
        Drawable leftIcon = a.getDrawable(R.styleable.CustomTitlebar_titlebar_leftIcon);
        Drawable rightIcon = a.getDrawable(R.styleable.CustomTitlebar_titlebar_rightIcon);
        // An attribute left out of the XML takes its default here: null for texts and icons, and
        // true for showLeft, so the left area shows unless set false.
        boolean showLeft = a.getBoolean(R.styleable.CustomTitlebar_titlebar_showLeft, true);
        a.recycle();

        setCenterText(centerText);
        binding.leftLayout.setVisibility(showLeft ? VISIBLE : GONE);
        if (leftIcon != null) {
            binding.view206.setImageDrawable(leftIcon);
            binding.view206.setVisibility(VISIBLE);
        }
        if (leftText != null) {
            setLeftText(leftText);
        }
        // Right text is shown only when non-empty, while left text above is set whenever it is
        // non-null, even if empty.
        if (!TextUtils.isEmpty(rightText)) {
            binding.view312.setText(rightText);
            binding.view312.setVisibility(VISIBLE);
        }
        if (rightIcon != null) {
            binding.view346.setImageDrawable(rightIcon);
            binding.view346.setVisibility(VISIBLE);
        }
        // The context is checked at click time; when it is not an Activity, such as a wrapped
        // context, the click does nothing.
        binding.leftLayout.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
    }

    public void setCenterText(String text) {
        binding.view145.setText(text);
    }

    public void setLeftText(String text) {
        binding.view26.setText(text);
    }

    public void setLeftClickLisenter(View.OnClickListener listener) {
        binding.leftLayout.setOnClickListener(listener);
    }

    /**
     * The right layout gets no listener by default, so its clicks do nothing until this is called.
     */
    public void setRightClickLisenter(View.OnClickListener listener) {
        binding.rightLayout.setOnClickListener(listener);
    }

    /**
     * 右侧文字
     */
    public TextView getRightView() {
        return binding.view312;
    }
}
