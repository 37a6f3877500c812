/*
 * Builds a row of equal-width tabs, one inflated item view per TabEntity, and tracks selection,
 * the red dot and the count badge by child position. setTabList must run first. It gives each
 * child its list index as view id, so both the position-based calls and the position passed to
 * OnItemClickListener index the children and tabList alike. A click only reports the position; the
 * listener decides whether to call switchTab, which resets every tab to normal colors before
 * painting one as selected.
 */
package com.dranotia.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class BottomBarLayout extends LinearLayout implements View.OnClickListener {

    private List<TabEntity> tabList = new ArrayList<>();
    private Context         mContext;

    public BottomBarLayout(Context context) {
        super(context);
        init(context);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public BottomBarLayout setTabList(List<TabEntity> list) {
        // A null or empty list leaves the current tabs and list in place and still returns this
        // for chaining.
        if (list == null || list.size() == 0) return this;
        tabList = list;
        // The tabs of an earlier call go, so child i stays tabList entry i.
        removeAllViews();

        int size = tabList.size();
        for (int i = 0; i < size; i++) {
            View view = View.inflate(getContext(), R.layout.item_tab_layout, null);
            // The id equals the position; onClick reads it back with getId to report which tab was
            // tapped.
            view.setId(i);   // 设置ID
            view.setOnClickListener(this);
            TextView tvName = view.findViewById(R.id.tv_name);
            ImageView ivIcon = view.findViewById(R.id.iv_icon);
            View viewPoint = view.findViewById(R.id.red_point);
            TextView tvCount = view.findViewById(R.id.tv_count);

            TabEntity entity = tabList.get(i);
            tvName.setText(entity.getText());
            tvName.setTextColor(entity.getNormalTextColor());
            ivIcon.setImageResource(entity.getNormalIconId());
            if (entity.isShowPoint()) {
                viewPoint.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(viewPoint, VISIBLE);
            } else {
                viewPoint.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(viewPoint, GONE);
            }
            // Count badge rules: 0 hides it, above 99 shows "99+" (150 becomes "99+"), otherwise
            // the number itself (7 shows "7"); negative values also fall to the last branch.
            if (entity.getNewsCount() == 0) {
                tvCount.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(tvCount, GONE);
            } else if (entity.getNewsCount() > 99) {
                tvCount.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(tvCount, VISIBLE);
                tvCount.setText("99+");
            } else {
                tvCount.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(tvCount, VISIBLE);
                tvCount.setText(String.format("%d", entity.getNewsCount()));
            }

            // Zero width with weight 1 splits the row evenly, so four tabs each take a quarter of
            // the width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            params.weight = 1;

            addView(view, params);   // 将item加入Tab布局中

            // Only the first child exists at this point, so clearStatus touches just it; later
            // tabs are added already in normal colors.
            if (i == 0)
                switchTab(0, view);  // 初始化位置第一个Tab选中状态
        }
        return this;
    }

    /**
     * 获取屏幕宽度
     */
    private int getScreenWidth() {
        // Reads the default display's width in pixels through the WindowManager, not this view's
        // own width.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Position must be a child index from setTabList, since getChildAt returns null for any other
     * value.
     */
    public void updateRedPoint(int position, boolean visible) {
        View view = getChildAt(position);            // 获取响应position的Tab
        View viewPoint = view.findViewById(R.id.red_point);

        if (visible) {
            viewPoint.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(viewPoint, VISIBLE);
        } else {
            viewPoint.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(viewPoint, GONE);
        }
    }

    /**
     * Applies the same badge rules as setTabList to one existing tab; only the view changes, not
     * its TabEntity.
     */
    public void updateRedCount(int position, int count) {
        View view = getChildAt(position);            // 获取响应position的Tab
        TextView tvCount = view.findViewById(R.id.tv_count);

        if (count == 0) {
            tvCount.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(tvCount, GONE);
        } else if (count > 99) {
            tvCount.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(tvCount, VISIBLE);
            tvCount.setText("99+");
        } else {
            tvCount.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(tvCount, VISIBLE);
            tvCount.setText(String.format("%d", count));
        }
    }

    /**
     * Reports the tapped tab's position without changing the selection; with no listener set, the
     * click is ignored. Each path pairs the instrumentation enter with an exit.
     */
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (mOnItemClickListener == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        int position = v.getId();

        mOnItemClickListener.onItemClick(position);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * An entry without a fragment cannot become selected; the call returns and the current
     * selection stays.
     */
    public void switchTab(int position) {
        TabEntity entity = tabList.get(position);
        if (entity.getFragment() == null)    // 控制不可点击的按钮
            return;

        View view = getChildAt(position);
        switchTab(position, view);
    }

    private void switchTab(int position, View view) {
        // Resetting all tabs first means at most one tab shows the selected text color and icon.
        clearStatus();                               // 清除Tab上所有的选中状态

        TabEntity entity = tabList.get(position);

        TextView tvName = view.findViewById(R.id.tv_name);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        tvName.setTextColor(entity.getSelectedTextColor());
        ivIcon.setImageResource(entity.getSelectIconId());
    }

    /**
     * GONE drops the tab from the layout, so the remaining weighted tabs widen to share the row,
     * while every tab keeps its position index.
     */
    public void hideTab(int position) {
        View view = getChildAt(position);
        view.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(view, GONE);
    }

    public void showTab(int position) {
        View view = getChildAt(position);
        view.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(view, VISIBLE);
    }

    /**
     * Restores each child's normal color and icon from its entity, relying on child i matching
     * tabList entry i.
     */
    private void clearStatus() {
        for (int i = 0; i < getChildCount(); i++) {
            View rl = getChildAt(i);

            ImageView ivIcon = rl.findViewById(R.id.iv_icon);
            TextView tvName = rl.findViewById(R.id.tv_name);

            TabEntity entity = tabList.get(i);
            tvName.setTextColor(entity.getNormalTextColor());
            ivIcon.setImageResource(entity.getNormalIconId());
        }
    }

    /**
     * Stays null until setOnItemClickListener is called; onClick checks for that.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
