/*
 * Connects SearchActFragment to its inflated layout. The constructor looks up the recycler view
 * and the refresh layout inside the given root view and stores them on the fragment, and unbind
 * later clears them. Each instance serves one binding and can be unbound only once.
 */
package com.jaltevex.mengyy.view.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActFragment_ViewBinding implements Unbinder {
  private SearchActFragment target;

  @UiThread
  public SearchActFragment_ViewBinding(SearchActFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myy_search_dynamic_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.myy_search_xRefreshView, "field 'mXRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActFragment target = this.target;
    // A second unbind finds target already null and throws, rather than failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mXRefreshView = null;
  }
}
