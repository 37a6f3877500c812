/*
 * Holds one floating overlay: a draggable icon, anchored at the right edge and centred vertically,
 * whose taps show or hide a LogView panel. getInstance creates the single instance lazily with
 * See.sApplication as its context. attachToWindow moves that instance into the given activity's
 * decor view, and detachFromWindow takes it out again, so one overlay follows whichever activity
 * it is attached to.
 */
package com.elvera.monitor.see;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.elvera.monitor.R;
import com.elvera.monitor.widget.DragImageView;

public class SeeView extends RelativeLayout {

    public static int seeViewId = 226980;

    private final LogView mLogView;

    /**
     * Static and starting false, matching the GONE state set at the end of the constructor; each
     * icon tap flips it along with the panel's visibility.
     */
    private static boolean isShow = false;

    private static SeeView sInstance;

    /**
     * Later calls return the same view, so the panel and its logs persist across activities.
     */
    public static SeeView getInstance() {
        if (sInstance == null) {
            sInstance = new SeeView(See.sApplication);
        }
        return sInstance;
    }

    private SeeView(Context context) {
        super(context);
        setId(seeViewId);
        mLogView = new LogView(context);
        addView(mLogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final ImageView seeView = new DragImageView(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);

        seeView.setLayoutParams(lp);
        seeView.setImageResource(R.drawable.ditingicon);
        // 展示
        seeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Flips the panel between GONE and VISIBLE, keeping isShow in step so the next tap
                // does the opposite.
                if (isShow) {
                    mLogView.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(mLogView, GONE);
                    isShow = false;
                } else {
                    mLogView.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(mLogView, VISIBLE);
                    isShow = true;
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // 默认隐藏
        mLogView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mLogView, GONE);
        addView(seeView);
    }

    public void attachToWindow(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        ViewParent parent = getParent();
        // A view with a parent can't be added to another, because addView throws
        // IllegalStateException, so it is first removed from the previous activity's decor view.
        if (parent != null) {
            ((ViewGroup) parent).removeView(this);
        }
        decorView.addView(SeeView.this);
    }

    public void detachFromWindow(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Removing a view that is not a child of this decor view changes nothing.
        decorView.removeView(this);
    }

    public LogView getLogView() {
        return mLogView;
    }
}
