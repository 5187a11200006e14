/*
 * Connects ContractHeaderHolder to its layout. The constructor finds the search, class and group
 * views in the given root and stores the search view into the holder's field. It gives each of the
 * three views a debounced click listener that forwards to the holder's onClick. All three views
 * are also kept here so unbind can later detach their listeners.
 */
package com.jaltevex.mengyy.view.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class ContractHeaderHolder_ViewBinding implements Unbinder {
  private ContractHeaderHolder target;

  private View searchView;
  private View childClassView;
  private View childGroupView;

  @UiThread
  public ContractHeaderHolder_ViewBinding(final ContractHeaderHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this description string if the id is absent, so
    // a layout without any of these ids breaks at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.myy_item_contract_search, "field 'mSearchView' and method 'onClick'");
    target.mSearchView = view;
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_contract_child_class, "method 'onClick'");
    childClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_contract_child_group, "method 'onClick'");
    childGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before releasing the views makes a second unbind call throw instead of
    // detaching listeners twice.
    this.target = null;

    target.mSearchView = null;

    searchView.setOnClickListener(null);
    searchView = null;
    childClassView.setOnClickListener(null);
    childClassView = null;
    childGroupView.setOnClickListener(null);
    childGroupView = null;
  }
}
