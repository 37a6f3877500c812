/*
 * Builds one single-line scrolling TextView per announcement, picks its background from the
 * message code, appends it to this ViewFlipper and switches to it. Trimming removes children only
 * from the front, so index 0 holds the oldest board and the last index the newest.
 */
package com.zensavan.zt_livecast.modules.live.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import com.zensavan.zt_livecast.R;

/**
 * 直播间跑马灯：进入直播间（103）、下单（110）等消息一条一条滚动播报，最新一条显示在最前。
 */
public class MarqueViewFlipper extends ViewFlipper {

    /** 最多保留的播报条数，更早的移除 */
    private static final int MAX_BOARDS = 10;

    public MarqueViewFlipper(Context context) {
        super(context);
    }

    public MarqueViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param content 播报内容
     * @param code    消息类型：103 进入直播间，110 用户下单
     */
    public void appendMarqueeBoard(String content, int code) {
        // Null or empty content adds nothing and leaves the displayed board unchanged.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        TextView board = new TextView(getContext());
        board.setText(content);
        board.setSingleLine(true);
        board.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // MARQUEE ellipsizing only scrolls while the view is selected, so this starts the scroll
        // without the view having focus.
        board.setSelected(true);
        board.setGravity(Gravity.CENTER_VERTICAL);
        board.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        board.setTextColor(ContextCompat.getColor(getContext(), R.color.live_marquee_text));
        // Only code 110 gets the order background. Code 103 and any other code get the enter
        // background.
        board.setBackgroundResource(code == 110 ? R.drawable.live_marquee_order_bg : R.drawable.live_marquee_enter_bg);
        // Converts 8dp to pixels for the screen density, and the vertical padding is half of that:
        // at density 2.0 this gives 16px sideways and 8px top and bottom.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        board.setPadding(padding, padding / 2, padding, padding / 2);
        addView(board);
        // Trims after adding: with 10 boards shown, an 11th is added and the board at index 0 is
        // removed, leaving 10.
        while (getChildCount() > MAX_BOARDS) {
            removeViewAt(0);
        }
        // The new board is the last child even after trimming, so this shows it.
        setDisplayedChild(getChildCount() - 1);
    }
}
