/*
 * Inflates a panel of three seek bars and sends their current progress to a TXBeautyManager as the
 * beauty, whiteness and ruddy levels. All three bars share one listener, so moving any bar resends
 * all three levels. A manager can be bound after the bars have already moved, and binding applies
 * their current positions at once. Until a manager is set, changes are dropped rather than queued.
 * The close button only hides the panel and leaves the bar positions as they were.
 */
package com.zensavan.zt_livecast.modules.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.zensavan.zt_livecast.R;

/**
 * 美颜面板：磨皮、美白、红润三档调节（0~9），调节结果交给推流器的美颜管理器。
 */
public class ZBWidgetBeautifyFrameLayout extends FrameLayout {

    /**
     * Null until setBeautyManager is called, and applyBeauty does nothing while it is null.
     */
    private TXBeautyManager mBeautyManager;
    private SeekBar mSeekBeauty;
    private SeekBar mSeekWhiteness;
    private SeekBar mSeekRuddy;

    public ZBWidgetBeautifyFrameLayout(Context context) {
        super(context);
        initialize(context);
    }

    public ZBWidgetBeautifyFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ZBWidgetBeautifyFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Shared by all three constructors. The inflate must come first because the findViewById calls
     * search the children it attaches to this view.
     */
    private void initialize(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_layout_beautify, this);
        mSeekBeauty = findViewById(R.id.seek_beauty);
        mSeekWhiteness = findViewById(R.id.seek_whiteness);
        mSeekRuddy = findViewById(R.id.seek_ruddy);
        // One listener serves all three bars. It ignores which bar changed and whether the user
        // moved it, so a setProgress call from code also triggers a full resend.
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                applyBeauty();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        mSeekBeauty.setOnSeekBarChangeListener(listener);
        mSeekWhiteness.setOnSeekBarChangeListener(listener);
        mSeekRuddy.setOnSeekBarChangeListener(listener);
        // GONE frees the panel's layout space, and showing the panel again brings back the earlier
        // bar positions.
        findViewById(R.id.btn_close_beautify).setOnClickListener(v -> setVisibility(View.GONE));
    }

    /** 绑定推流器的美颜管理器，并把面板当前的档位交给它 */
    public void setBeautyManager(TXBeautyManager beautyManager) {
        mBeautyManager = beautyManager;
        // Sends the current positions right away, so the manager matches the panel even when the
        // bars were moved before binding.
        applyBeauty();
    }

    /**
     * Reads the bars on every call instead of caching, so the bars are the only source of the
     * levels. Example: bars at 5, 3 and 0 send beauty 5, whiteness 3 and ruddy 0.
     */
    private void applyBeauty() {
        if (mBeautyManager == null) {
            return;
        }
        mBeautyManager.setBeautyLevel(mSeekBeauty.getProgress());
        mBeautyManager.setWhitenessLevel(mSeekWhiteness.getProgress());
        mBeautyManager.setRuddyLevel(mSeekRuddy.getProgress());
    }
}
