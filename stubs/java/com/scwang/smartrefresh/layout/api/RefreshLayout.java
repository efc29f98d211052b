// Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (not served by any registry).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    boolean autoRefresh();

    boolean autoLoadMore();

    void finishRefresh();

    void finishLoadMore();

    void finishLoadMore(boolean success);

    void setNoMoreData(boolean noMoreData);
}
