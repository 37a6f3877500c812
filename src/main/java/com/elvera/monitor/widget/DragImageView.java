/*
 * Image view that follows the finger inside its parent once the touch has moved farther than the
 * system touch slop. A touch that never moves that far counts as a click. The finger is tracked in
 * raw screen coordinates and the view by getX and getY, so moving the view does not change the
 * measured finger offset.
 */
package com.elvera.monitor.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可在父布局内拖动的图标，未拖动时按点击处理
 */
public class DragImageView extends AppCompatImageView {

    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    private boolean dragging;

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The system distance in pixels below which movement still counts as a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                // Returning true on down is required to receive the move and up events that
                // follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Example: moving 10px right and 10px down is about 14px of travel. Once the
                // travel passes the slop, dragging stays on for the rest of the gesture.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    View parent = (View) getParent();
                    float x = startX + dx;
                    float y = startY + dy;
                    if (parent != null) {
                        // 不能拖出父布局
                        x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
                        y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
                    }
                    setX(x);
                    setY(y);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Clicks only when no drag took place, so a drag never fires the click listener.
                // Cancel and other actions go to the default handling.
                if (!dragging) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Passes straight to the superclass; onTouchEvent calls it for a touch that never became a
     * drag.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
