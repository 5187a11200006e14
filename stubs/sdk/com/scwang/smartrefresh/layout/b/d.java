// Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout), which no registry serves: b.d is the
// obfuscated listener.OnRefreshListener. Callers override b(j), onRefresh(j), b(RefreshLayout) or onRefresh(RefreshLayout);
// the layout calls b(j) and the default methods pass the call along that chain until it reaches the one overridden.
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface d {

    default void b(j refreshLayout) {
        onRefresh(refreshLayout);
    }

    default void onRefresh(j refreshLayout) {
        b((RefreshLayout) refreshLayout);
    }

    default void b(RefreshLayout refreshLayout) {
        onRefresh(refreshLayout);
    }

    default void onRefresh(RefreshLayout refreshLayout) {
    }
}
