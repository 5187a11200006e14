// Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout), which no registry serves: the refresh layout type
// handed to the refresh/load-more listeners (the code's own fork is obfuscated; a.j is the letter name of this type).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
