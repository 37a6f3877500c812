// Stand-in for SmartRefreshLayout v1's RefreshLayout: the type the v1 listeners receive; the
// callers call nothing on it, and the v1 SmartRefreshLayout below is the one implementation.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
