/*
 * Wraps a RecyclerView in a SwipeRefreshLayout and lays a state layer over it that can show an
 * empty view or a retry view. The widget keeps its own copy of every loaded item. The host starts
 * loads through the refresh and load-more listeners and must report each result back through
 * finishRefresh or finishLoadmore. A refresh replaces the copy and a load-more appends to it; both
 * then pass the whole copy to the adapter and recompute noMoreData from the page size. Scrolling
 * down past the last item starts a load-more, and flags let only one such request run at a time.
 */
package com.dranotia.refreshrecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sunshine.adapterlibrary.adapter.RPAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新、滑到底部加载更多的列表，数据为空或加载失败时显示对应的视图。
 * 页面按 setPageCount 的条数分页：一页不满即视为没有更多数据。
 */
public class RefreshRecyclerView extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadmoreListener {
        void onLoadmore();
    }

    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final FrameLayout stateLayout;
    private final TextView failureView;
    private View emptyView;

    private RPAdapter adapter;
    /**
     * Holds the items accumulated across pages. showItems passes the adapter a new ArrayList
     * copied from this list.
     */
    private final List<Object> items = new ArrayList<>();
    private int pageCount = 10;
    private boolean enabledLoadmore;
    private boolean enabledShowEmpty;
    private boolean enabledShowFailure;
    /**
     * Set when a load-more request starts and cleared only in finishLoadmore. A host that never
     * calls finishLoadmore therefore blocks every later load-more.
     */
    private boolean loadingMore;
    /**
     * Becomes true once a page comes back null or shorter than pageCount. It becomes false again
     * only after a successful load returns a full page.
     */
    private boolean noMoreData;
    private OnRefreshListener onRefreshListener;
    private OnLoadmoreListener onLoadmoreListener;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        stateLayout = new FrameLayout(context);
        stateLayout.setVisibility(GONE);
        // Added after refreshLayout, so it draws above the list whenever it is visible.
        addView(stateLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        failureView = new TextView(context);
        failureView.setText("加载失败，点击重试");
        failureView.setTextColor(0xFF999999);
        failureView.setGravity(Gravity.CENTER);
        // Retrying just runs refresh again, which shows the spinner and calls the refresh
        // listener.
        failureView.setOnClickListener(v -> refresh());

        // Pull-to-refresh is off until setEnabledRefresh(true) is called; refresh() can still be
        // called directly.
        refreshLayout.setEnabled(false);
        refreshLayout.setOnRefreshListener(() -> {
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            } else {
                // With no listener, nothing would ever call finishRefresh, so the spinner is
                // stopped here.
                refreshLayout.setRefreshing(false);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Fires only while scrolling down (dy > 0) and only once the list cannot scroll
                // any further down.
                if (dy > 0 && !rv.canScrollVertically(1)) {
                    loadmore();
                }
            }
        });
    }

    /**
     * 每页条数
     */
    public RefreshRecyclerView setPageCount(int pageCount) {
        this.pageCount = pageCount;
        return this;
    }

    public RefreshRecyclerView setAdapter(RPAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        return this;
    }

    public RefreshRecyclerView setEnabledRefresh(boolean enabled) {
        refreshLayout.setEnabled(enabled);
        return this;
    }

    public RefreshRecyclerView setEnabledLoadmore(boolean enabled) {
        this.enabledLoadmore = enabled;
        return this;
    }

    public RefreshRecyclerView setEnabledShowEmpty(boolean enabled) {
        this.enabledShowEmpty = enabled;
        return this;
    }

    public RefreshRecyclerView setEnabledShowFailure(boolean enabled) {
        this.enabledShowFailure = enabled;
        return this;
    }

    public RefreshRecyclerView setLayoutEmpty(View emptyView) {
        this.emptyView = emptyView;
        return this;
    }

    public RefreshRecyclerView setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
        return this;
    }

    public RefreshRecyclerView setOnLoadmoreListener(OnLoadmoreListener listener) {
        this.onLoadmoreListener = listener;
        return this;
    }

    /**
     * 显示刷新状态并通知刷新
     */
    public void refresh() {
        refreshLayout.setRefreshing(true);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    private void loadmore() {
        // Does nothing if load-more is off, a request is already running, the last page was short,
        // a refresh is in progress, no listener is set, or the list is still empty. The first page
        // must come from a refresh.
        if (enabledLoadmore && !loadingMore && !noMoreData && !refreshLayout.isRefreshing()
                && onLoadmoreListener != null && !items.isEmpty()) {
            loadingMore = true;
            onLoadmoreListener.onLoadmore();
        }
    }

    /**
     * 刷新结束：成功时以 data 替换列表
     */
    public void finishRefresh(List data, boolean success) {
        refreshLayout.setRefreshing(false);
        if (success) {
            items.clear();
            if (data != null) {
                items.addAll(data);
            }
            // Example with pageCount 10: a page of 10 items keeps load-more possible, while 7
            // items or a null list set noMoreData.
            noMoreData = data == null || data.size() < pageCount;
            showItems();
        } else if (items.isEmpty()) {
            showState(enabledShowFailure ? failureView : null);
        }
    }

    /**
     * 加载更多结束：成功时把 data 接到列表后面
     */
    public void finishLoadmore(List data, boolean success) {
        // Cleared even on failure, so the next scroll to the bottom can try again. A failed
        // load-more leaves items and noMoreData unchanged.
        loadingMore = false;
        if (success) {
            if (data != null) {
                items.addAll(data);
            }
            noMoreData = data == null || data.size() < pageCount;
            showItems();
        }
    }

    @SuppressWarnings("unchecked")
    private void showItems() {
        if (adapter != null) {
            adapter.appendList(new ArrayList<>(items));
        }
        // The empty view appears only when it is enabled and there are no items. A null emptyView
        // simply hides the state layer.
        showState(items.isEmpty() && enabledShowEmpty ? emptyView : null);
    }

    private void showState(View view) {
        stateLayout.removeAllViews();
        if (view == null) {
            stateLayout.setVisibility(GONE);
            return;
        }
        // A view can have only one parent, so a view shown earlier, or one handed in with a
        // parent, is detached first.
        if (view.getParent() != null) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        stateLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        stateLayout.setVisibility(VISIBLE);
    }
}
