// Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout), which no registry serves: the header type
// taken by SmartRefreshLayout.setRefreshHeader (a.g is the letter name of this type).
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
