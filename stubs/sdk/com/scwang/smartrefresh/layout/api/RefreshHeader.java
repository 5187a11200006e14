// Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout), which no registry serves: the header type
// taken by SmartRefreshLayout.setRefreshHeader and passed to OnMultiPurposeListener.onHeaderMoving (the decompiled
// code's letter name for it, a.g, now points here).
package com.scwang.smartrefresh.layout.api;

/**
 * Declares none of the library's header methods.
 */
public interface RefreshHeader {
}
