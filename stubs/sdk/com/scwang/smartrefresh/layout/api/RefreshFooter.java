// Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout), which no registry serves: the footer type
// taken by SmartRefreshLayout.setRefreshFooter (a.f is the letter name of this type).
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
