// Stand-in for SmartRefreshLayout v1's combined refresh and load-more listener.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
