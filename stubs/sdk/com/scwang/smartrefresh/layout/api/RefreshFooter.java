// Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout), which no registry serves: the footer type
// taken by SmartRefreshLayout.setRefreshFooter (the decompiled code's letter name for it, a.f, now points here).
package com.scwang.smartrefresh.layout.api;

/**
 * Declares none of the library's footer methods.
 */
public interface RefreshFooter {
}
