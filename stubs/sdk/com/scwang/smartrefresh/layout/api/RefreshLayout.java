// Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout), which no registry serves: the refresh layout type
// handed to the refresh/load-more listeners and implemented by SmartRefreshLayout (the code's own fork is obfuscated;
// its letter name for this type, a.j, now points here).
package com.scwang.smartrefresh.layout.api;

/**
 * Declares none of the library's layout methods, such as finishRefresh.
 */
public interface RefreshLayout {
}
