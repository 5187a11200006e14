// Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout), which no registry serves: refresh and
// load-more callbacks (from b.e) plus the header-moving callback, called by the layout as a(g, ...) and bridged to
// onHeaderMoving(RefreshHeader, ...) for callers that override the real name.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.b.e;

public interface OnMultiPurposeListener extends e {

    default void a(g header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight);
    }

    default void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
    }
}
