package com.jaltevex.mengyy.widget;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Refresh and load-more listener handed to SmartRefreshLayout.a(...): b(layout) refreshes,
 * a(layout) loads more.
 */
public interface RefreshLoadListener extends OnRefreshLoadMoreListener {
}
