/*
 * Connects SearchNativeContractActivity to its layout: the constructor finds the search box,
 * refresh layout and list by id and stores them in the activity's fields, then attaches a
 * debounced click listener to the header's right-hand text that forwards to onClick. unbind nulls
 * those fields and removes the listener, and a second call throws because the target is already
 * cleared.
 */
package com.jaltevex.mengyy.view.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchNativeContractActivity_ViewBinding implements Unbinder {
  private SearchNativeContractActivity target;

  private View headerRightView;

  @UiThread
  public SearchNativeContractActivity_ViewBinding(SearchNativeContractActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchNativeContractActivity_ViewBinding(final SearchNativeContractActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view has another type, so the layout must
    // keep these ids and view classes.
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.myy_act_search_address_search, "field 'mSearchEt'", EditText.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.myy_search_xRefreshView, "field 'mXRefreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myy_search_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.myy_header_right_tv, "method 'onClick'");
    // Kept so unbind can remove the listener later.
    headerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNativeContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEt = null;
    target.mXRefreshView = null;
    target.mRecyclerView = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    headerRightView.setOnClickListener(null);
    headerRightView = null;
  }
}
