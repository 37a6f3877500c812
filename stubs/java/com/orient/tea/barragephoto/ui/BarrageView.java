// Stand-in for the barrage library's BarrageView (com.orient.tea.barragephoto, served by no
// registry): shows the items its adapter is given as a stack of item views, newest at the bottom,
// dropping the oldest past MAX_SHOWN.
package com.orient.tea.barragephoto.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.orient.tea.barragephoto.adapter.BarrageAdapter;
import com.orient.tea.barragephoto.model.DataSource;

import java.util.List;

public class BarrageView extends LinearLayout {

    public static final int MAX_SHOWN = 8;

    private BarrageAdapter<?> adapter;

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the adapter's items, the last MAX_SHOWN of those it already has and each one added later. */
    public <T extends DataSource> void setAdapter(BarrageAdapter<T> adapter) {
        if (this.adapter != null) {
            this.adapter.attachTo(null);
        }
        this.adapter = adapter;
        removeAllViews();
        if (adapter == null) {
            return;
        }
        adapter.attachTo(this);
        List<T> items = adapter.getItems();
        for (T item : items.subList(Math.max(0, items.size() - MAX_SHOWN), items.size())) {
            addItemView(adapter.createItemView(this, item));
        }
    }

    public BarrageAdapter<?> getAdapter() {
        return adapter;
    }

    public void addItemView(View itemView) {
        addView(itemView);
        while (getChildCount() > MAX_SHOWN) {
            removeViewAt(0);
        }
    }

    /** Stops showing: the item views are removed and the adapter let go. */
    public void destroy() {
        setAdapter(null);
    }
}
