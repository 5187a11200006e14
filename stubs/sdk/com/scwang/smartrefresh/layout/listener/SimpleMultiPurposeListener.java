// Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout), which no registry serves: a class form of
// OnMultiPurposeListener, so that subclasses (the project's widget.RefreshListener) can call
// super.onHeaderMoving(header, ...).
package com.scwang.smartrefresh.layout.listener;

public class SimpleMultiPurposeListener implements OnMultiPurposeListener {
}
