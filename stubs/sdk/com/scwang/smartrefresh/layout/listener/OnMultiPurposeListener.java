// Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout), which no registry serves: refresh and
// load-more callbacks (from OnRefreshLoadMoreListener) plus the header-moving callback
// onHeaderMoving(RefreshHeader, ...), called by the layout while the header moves (the decompiled code's letter name
// for it was a(g, ...)).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public interface OnMultiPurposeListener extends OnRefreshLoadMoreListener {

    /**
     * Only this callback here; the library's interface declares many more.
     */
    default void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
    }
}
