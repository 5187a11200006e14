// Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout), which no registry serves: the refresh and
// load-more listener (the decompiled code's letter name for it was b.e, with refresh = b(j), load more = a(j)). The
// layout calls onRefresh(RefreshLayout) and onLoadMore(RefreshLayout); callers override them, the defaults do nothing.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener {

    /**
     * Empty default here; the library's onLoadMore is abstract.
     */
    default void onLoadMore(RefreshLayout refreshLayout) {
    }
}
