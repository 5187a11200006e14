package com.jaltevex.mengyy.widget;

import com.scwang.smartrefresh.layout.b.e;

/**
 * Refresh and load-more listener handed to SmartRefreshLayout.a(...): b(layout) refreshes,
 * a(layout) loads more.
 */
public interface RefreshLoadListener extends e {
}
