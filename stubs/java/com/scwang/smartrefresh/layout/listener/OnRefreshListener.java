// Stand-in for SmartRefreshLayout v1's refresh listener (the served v2 has the same under com.scwang.smart.refresh).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
