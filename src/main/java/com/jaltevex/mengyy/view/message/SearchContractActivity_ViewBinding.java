/*
 * Connects SearchContractActivity to its layout: the constructor finds the search box, refresh
 * layout and list by id and stores them in the activity's fields, then attaches a debounced click
 * listener to the header's right-hand text that forwards to the activity's onClick. unbind
 * reverses this by nulling the fields and removing the listener; it may run once, as a second call
 * throws.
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

public class SearchContractActivity_ViewBinding implements Unbinder {
  private SearchContractActivity target;

  private View headerRightView;

  @UiThread
  public SearchContractActivity_ViewBinding(SearchContractActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchContractActivity_ViewBinding(final SearchContractActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view has another type, so the layout and
    // these fields must stay in step.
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
    SearchContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEt = null;
    target.mXRefreshView = null;
    target.mRecyclerView = null;

    // Removing the listener drops the reference that the anonymous listener holds to the activity.
    headerRightView.setOnClickListener(null);
    headerRightView = null;
  }
}
