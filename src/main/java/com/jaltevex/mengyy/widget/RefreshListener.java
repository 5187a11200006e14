package com.jaltevex.mengyy.widget;

import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * Listener handed to SmartRefreshLayout.setOnMultiPurposeListener: onRefresh, onLoadMore and
 * header moves (onHeaderMoving). A class, so that callers can call super.onHeaderMoving(...).
 */
public class RefreshListener extends SimpleMultiPurposeListener {
}
