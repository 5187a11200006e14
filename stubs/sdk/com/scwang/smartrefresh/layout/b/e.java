// Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout), which no registry serves: b.e is the
// obfuscated listener.OnRefreshLoadMoreListener (refresh = b, load more = a). Callers override a(j), onLoadMore(j),
// a(RefreshLayout) or onLoadMore(RefreshLayout); the layout calls a(j) and the default methods pass it along that chain.
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface e extends d {

    default void a(j refreshLayout) {
        onLoadMore(refreshLayout);
    }

    default void onLoadMore(j refreshLayout) {
        a((RefreshLayout) refreshLayout);
    }

    default void a(RefreshLayout refreshLayout) {
        onLoadMore(refreshLayout);
    }

    default void onLoadMore(RefreshLayout refreshLayout) {
    }
}
