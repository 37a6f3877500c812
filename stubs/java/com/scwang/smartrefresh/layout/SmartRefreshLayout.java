// Stand-in for SmartRefreshLayout v1: the served v2 layout (com.scwang.smart.refresh.layout) does
// all the work; this class takes the v1 listener types and hands each callback on with itself as
// the v1 RefreshLayout, and, as v1 did, gives a layout without header or footer default ones (v2
// neither refreshes nor loads more without them): the served classic header and footer.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout
        implements com.scwang.smartrefresh.layout.api.RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        if (getRefreshHeader() == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        if (getRefreshFooter() == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
        super.onAttachedToWindow();
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : layout -> listener.onRefresh(this));
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        if (listener == null) {
            super.setOnRefreshLoadMoreListener(null);
            return this;
        }
        super.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                listener.onRefresh(SmartRefreshLayout.this);
            }

            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                listener.onLoadMore(SmartRefreshLayout.this);
            }
        });
        return this;
    }
}
