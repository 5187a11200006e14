package com.jaltevex.mengyy.widget;

import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * Listener handed to SmartRefreshLayout.a(...): refresh (b / onRefresh), load more (a / onLoadMore)
 * and header moves (a(header, ...) / onHeaderMoving). A class, so that callers can call
 * super.a(header, ...).
 */
public class RefreshListener extends SimpleMultiPurposeListener {
}
