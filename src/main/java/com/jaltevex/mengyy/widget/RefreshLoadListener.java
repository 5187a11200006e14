package com.jaltevex.mengyy.widget;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Refresh and load-more listener handed to SmartRefreshLayout.setOnRefreshLoadMoreListener:
 * onRefresh(layout) refreshes, onLoadMore(layout) loads more.
 */
public interface RefreshLoadListener extends OnRefreshLoadMoreListener {
}
