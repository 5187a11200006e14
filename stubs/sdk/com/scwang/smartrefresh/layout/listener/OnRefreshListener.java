// Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout), which no registry serves: the refresh
// listener (the decompiled code's letter name for it was b.d, with the callback b(j)). The layout calls
// onRefresh(RefreshLayout) when a refresh starts; callers override it, and the default does nothing.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    /**
     * Empty default here; the library's method is abstract.
     */
    default void onRefresh(RefreshLayout refreshLayout) {
    }
}
