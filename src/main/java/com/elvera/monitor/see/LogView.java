/*
 * Shows a draggable floating panel: on the left, a list of captured request logs; on the right, a
 * column of buttons for settings, clearing the list, showing the build time, and any plugin
 * actions from SeePluginLoader. The log entries live in the static sLogBeans list, which the
 * static LogAdapter reads and changes directly. Because of this, every LogView shares one data set
 * and one adapter, and logs can be added before any view exists. onInterceptTouchEvent records the
 * touch-down point and claims mostly horizontal swipes; onTouchEvent then uses that point to drag
 * the panel within its parent and to detect a tap.
 */
package com.elvera.monitor.see;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.elvera.monitor.DrawableUtils;
import com.elvera.monitor.dialog.ErrorDialog;
import com.elvera.monitor.dialog.LogDetailDialog;
import com.elvera.monitor.dialog.SettingDialog;
import com.elvera.monitor.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LogView extends LinearLayout {

    /**
     * Font size in sp for button labels of two characters or fewer; createTextView picks smaller
     * sizes for longer labels.
     */
    public static final int TEXT_SIZE = 18;

    private final LinearLayoutManager mLayoutManager;

    /**
     * 12dp 间距
     */
    private static int mDp12;
    /**
     * 5dp 间距
     */
    private static int mDp5;
    /**
     * 2dp 间距
     */
    private static int mDp2;
    /**
     * 45dp 间距
     */
    private static int dp45;
    /**
     * 50dp 间距
     */
    private static int dp50;
    /**
     * 75dp 间距
     */
    private static int dp75;

    /**
     * Static and shared, so each new LogView attaches this same adapter to its own RecyclerView,
     * and logs added through it survive the view being rebuilt.
     */
    public static LogAdapter mLogAdapter = new LogAdapter();
    /**
     * Overwritten by every constructor call, so addLog scrolls only the list of the most recently
     * built LogView.
     */
    private static RecyclerView mRecyclerView;

    public LogView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setAdapter(mLogAdapter);
        // reverseLayout is true, so position 0 is drawn at the bottom and the last index (the
        // newest appended log) is at the top; addLog scrolls to that last index.
        mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The list has a fixed width of 200dp and its height follows its content.
        mRecyclerView.setLayoutParams(new MarginLayoutParams(Utils.dpToPx(context, 200), ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mRecyclerView);
        // 按钮列
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(VERTICAL);
        GradientDrawable shape = DrawableUtils.createDrawable(0, Color.RED, 0, 0, Utils.dpToPx(context, 6));
        // These static sizes must be set before the first createTextView call below, because it
        // reads dp75 and dp50 for every button's size; LogHolder also reads mDp5.
        mDp12 = Utils.dpToPx(context, 12);
        mDp5 = Utils.dpToPx(context, 5);
        mDp2 = Utils.dpToPx(context, 2);
        dp45 = Utils.dpToPx(context, 45);
        dp50 = Utils.dpToPx(context, 50);
        dp75 = Utils.dpToPx(context, 75);
        TextView settingTv = createTextView(context, "设置");
        settingTv.setBackground(shape);
        settingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The dialog is built on the current top activity, which ActivityManger tracks,
                // rather than on this view's context.
                SettingDialog dialog = new SettingDialog(ActivityManger.getTopActivity());
                dialog.show();
                VdsAgent.showDialog((Dialog) dialog);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        linearLayout.addView(settingTv);
        TextView clearTv = createTextView(context, "清空");
        ((MarginLayoutParams) clearTv.getLayoutParams()).topMargin = mDp5;
        clearTv.setBackground(shape);
        clearTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Clears the shared static list, so every LogView and the adapter see it empty; a
                // full refresh is needed because every position is gone.
                sLogBeans.clear();
                mLogAdapter.notifyDataSetChanged();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        linearLayout.addView(clearTv);
        // The build time is a fixed string in the code; the button shows it in an alert on tap.
        String time = "2024-07-19 17:28:26";
        TextView timeTv = createTextView(context, "打包时间");
        ((MarginLayoutParams) timeTv.getLayoutParams()).topMargin = mDp5;
        timeTv.setBackground(shape);
        timeTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                NBSActionInstrumentation.onClickEventEnter(view, this);
                showMessage("打包时间: " + time + "\n");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        linearLayout.addView(timeTv);
        addView(linearLayout);
        // 插件
        List<Pair<CharSequence, Runnable>> plugins = SeePluginLoader.getAppPlugins();
        for (Pair<CharSequence, Runnable> pair : plugins) {
            TextView textView = createTextView(context, String.valueOf(pair.first));
            ((MarginLayoutParams) textView.getLayoutParams()).topMargin = mDp5;
            textView.setBackground(DrawableUtils.getShape(Color.BLUE, 6));
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // A plugin with a null action gets a button that does nothing when tapped.
                    if (pair.second != null) {
                        pair.second.run();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            linearLayout.addView(textView);
        }


    }

    /**
     * Builds a 75dp by 50dp button with white, centred text, sized by label length: 2 or fewer
     * characters get 18sp, 3 get 16, 4 get 15 and 5 get 14. Longer labels keep the default size.
     * For example, a null plugin label arrives as "null" through String.valueOf and gets 15sp.
     */
    private TextView createTextView(Context context, String str) {
        TextView textView = new TextView(context);
        MarginLayoutParams layoutParams = new MarginLayoutParams(dp75, dp50);
        textView.setLayoutParams(layoutParams);
        textView.setText(str);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.RED);
        if (str.length() <= 2) {
            textView.setTextSize(TEXT_SIZE);
        } else if (str.length() == 3) {
            textView.setTextSize(16);
        } else if (str.length() == 4) {
            textView.setTextSize(15);
        } else if (str.length() == 5) {
            textView.setTextSize(14);
        }
        textView.setTextColor(Color.WHITE);
        textView.setLayoutParams(new MarginLayoutParams(dp75, dp50));
        return textView;
    }

    /**
     * downX and downY are set on ACTION_DOWN in onInterceptTouchEvent and read by onTouchEvent,
     * both as the drag origin and for tap detection; moveX and moveY are used only while
     * intercepting.
     */
    private int downX;
    private int downY;
    private float moveX;
    private float moveY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        //获取动作
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                //获取x，y移动的变量
                moveX = ev.getX();
                moveY = ev.getY();
                float absX = Math.abs(moveX - downX);
                float absY = Math.abs(moveY - downY);
                //计算滑动距离
                double sqrt = Math.sqrt(absX * absX + absY * absY);
                //arcsin角度，pi==180度,计算滑动方向的角度
                double arcsin = Math.asin(absY / sqrt);
                // With no movement, sqrt is 0, so asin gets NaN and Math.round returns 0. Because
                // moveX then equals downX, no branch below matches and the event is not
                // intercepted.
                int round = Math.round((float) (arcsin / Math.PI * 180));
                // 只拦截水平方向的滑动
                if (moveY < downY && round > 45) {
                    Log.d("onTouch-ACTION_MOVE", "角度:" + round + ", 动作:上");
                } else if (moveY > downY && round > 45) {
                    Log.d("onTouch-ACTION_MOVE", "角度:" + round + ", 动作:下");
                } else if (moveX < downX && round <= 45) {
                    Log.d("onTouch-ACTION_MOVE", "角度:" + round + ", 动作:左");
                    return true;
                } else if (moveX > downX && round <= 45) {
                    Log.d("onTouch-ACTION_MOVE", "角度:" + round + ", 动作:右");
                    return true;
                }
                break;

        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The parent's size bounds the drag, so this view must be inside a View parent such as
        // SeeView.
        View parent = (View) getParent();
        int x = (int) event.getX();
        int y = (int) event.getY();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // 移动距离
                int moveX = x - downX;
                int moveY = y - downY;
                float x1 = getX() + moveX;
                float y1 = getY() + moveY;
                //这个判断是以左上角为参照物，不能让图标滑出父布局
                if (x1 >= 0 && x1 + getWidth() <= parent.getWidth()) {
                    setX(x1);
                    if (y1 >= 0 && y1 + getHeight() <= parent.getHeight()) {
                        setY(y1);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap counts only if the finger lifts at exactly the down coordinates; any drag
                // movement cancels it.
                if (downX == x && downY == y) {
                    performClick();
                }
                break;
        }
        // Consuming every event here keeps the whole gesture with this view once it has been
        // intercepted.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Returns without showing anything when no activity is on top, because an AlertDialog needs an
     * activity to display in.
     */
    private static void showMessage(CharSequence message) {
        Activity activity = ActivityManger.getTopActivity();
        if (activity == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message);
        AlertDialog alertDialog = builder.show();
        VdsAgent.showAlertDialogBuilder(builder, alertDialog);
    }

    /**
     * 日志列表
     */
    public static List<LogBean> sLogBeans = new ArrayList<>();

    /**
     * Builds each row in code on the bare LinearLayout made by onCreateViewHolder: a white title
     * line above a one-line summary. The green background set here is replaced on every bind
     * according to the status code.
     */
    static class LogHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;

        TextView tvSummary;

        public LogHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout linearLayout = (LinearLayout) itemView;
            linearLayout.setBackgroundColor(GREEN);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. mDp5 is static, so it is still 0 if no
            // LogView has been constructed yet.
            MarginLayoutParams lp = new MarginLayoutParams(-1, -2);
            lp.topMargin = mDp5;
            lp.leftMargin = mDp5;
            lp.rightMargin = mDp5;
            linearLayout.setPadding(mDp5, mDp5, mDp5, mDp5);
            linearLayout.setLayoutParams(lp);

            linearLayout.setOrientation(VERTICAL);
            tvTitle = new TextView(itemView.getContext());
            tvTitle.setTextColor(Color.WHITE);
            linearLayout.addView(tvTitle);

            tvSummary = new TextView(itemView.getContext());
            tvSummary.setMaxLines(1);
            tvSummary.setEllipsize(TextUtils.TruncateAt.END);
            tvSummary.setTextColor(Color.WHITE);
            linearLayout.addView(tvSummary);
        }
    }

    /**
     * 绿色
     */
    public static final int GREEN = Color.parseColor("#E655C456");

    /**
     * Keeps no list of its own: every method reads or replaces the static sLogBeans, so all
     * LogViews show the same entries.
     */
    public static class LogAdapter extends RecyclerView.Adapter<LogHolder> {

        /**
         * 设置所有日志
         *
         * @param list 集合
         */
        public void setList(List<LogBean> list) {
            // Replaces the shared list without any notify call, so rows already drawn stay as they
            // are until the adapter is refreshed elsewhere.
            sLogBeans = list;
        }

        /**
         * 添加一条日志
         *
         * @param log 日志
         */
        public void addLog(LogBean log) {
            // Caps the list at 50 by dropping the oldest entry (index 0) first. If the new log
            // then replaces an existing entry instead of being appended, the list ends with 49.
            if (sLogBeans.size() >= 50) {
                sLogBeans.remove(0);
                notifyItemRemoved(0);
            }
            int changeIndex = -1;
            // An entry with the same id is replaced in place and keeps its row; only an unseen id
            // is appended at the end.
            for (int i = 0; i < sLogBeans.size(); i++) {
                if (sLogBeans.get(i).getId() == log.getId()) {
                    sLogBeans.set(i, log);
                    changeIndex = i;
                    break;
                }
            }
            if (changeIndex == -1) {
                sLogBeans.add(log);
                notifyItemInserted(sLogBeans.size() - 1);
            } else {
                notifyItemChanged(changeIndex);
            }
            if (mRecyclerView != null) {
                // Scrolls to the last index, which the reversed layout shows at the top.
                mRecyclerView.scrollToPosition(getItemCount() - 1);
            }
        }

        public List<LogBean> getList() {
            return sLogBeans;
        }

        @NonNull
        @Override
        public LogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout linearLayout = new LinearLayout(context);
            return new LogHolder(linearLayout);
        }

        @Override
        public void onBindViewHolder(@NonNull LogHolder holder, int position) {
            LogBean log = sLogBeans.get(position);
            // Integer.parseInt throws NumberFormatException for null or non-numeric text, so those
            // codes stay 0. For example, "204" turns the row green, "404" red, and "abc" or "0"
            // gray.
            int finalStatusCode = 0;
            try {
                finalStatusCode = Integer.parseInt(log.getStatusCode());
            } catch (NumberFormatException e) {
            }
            if (finalStatusCode >= 200 && finalStatusCode < 300) {
                holder.itemView.setBackgroundColor(GREEN);
            } else if (finalStatusCode == 0) {
                holder.itemView.setBackgroundColor(Color.GRAY);
            } else {
                holder.itemView.setBackgroundColor(Color.RED);
            }
            Throwable exception = log.getException();
            if (exception != null) {
                String message = exception.getMessage();
                // Copies the exception text into the bean while binding, so the bean carries the
                // message for later readers.
                log.setMessage(exception.getMessage());
                holder.tvSummary.setText(message);
                // The listener is set again on each bind because holders are recycled; each click
                // opens the log bound at that moment.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        Activity topActivity = ActivityManger.getTopActivity();
                        ErrorDialog dialog = new ErrorDialog(topActivity);
                        dialog.setCancelable(true);
                        dialog.show();
                        VdsAgent.showDialog((Dialog) dialog);
                        dialog.bindData(log);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            } else {
                holder.tvSummary.setText(log.getPath());
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        Activity activity = ActivityManger.getTopActivity();
                        LogDetailDialog dialog = new LogDetailDialog(activity);
                        dialog.setLog(log);
                        dialog.show();
                        VdsAgent.showDialog((Dialog) dialog);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
            // Both branches show the request time as the title; only the summary and the dialog
            // type differ.
            holder.tvTitle.setText(log.getRequestTime());
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty here, though addLog and onBindViewHolder read the list
            // without this check.
            return sLogBeans == null ? 0 : sLogBeans.size();
        }
    }
}
