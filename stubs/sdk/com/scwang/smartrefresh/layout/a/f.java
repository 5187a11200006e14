// Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout), which no registry serves: obfuscated name
// of api.RefreshFooter. Extends it so both spellings type-check.
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public interface f extends RefreshFooter {
}
