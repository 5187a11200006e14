/*
 * Fills SubWithdrawHistoryFragment's refresh layout and list fields from its root view and clears
 * them again on unbind. Each lookup throws if the id is absent or the view has another type.
 */
package com.jaltevex.mengyy.view.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubWithdrawHistoryFragment_ViewBinding implements Unbinder {
  private SubWithdrawHistoryFragment target;

  @UiThread
  public SubWithdrawHistoryFragment_ViewBinding(SubWithdrawHistoryFragment target, View source) {
    this.target = target;

    // These ids match SubUserActivityFragment_ViewBinding because both fragments inflate the same
    // layout.
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.myy_withdraw_xRefreshView, "field 'mXRefreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myy_withdraw_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubWithdrawHistoryFragment target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what lets finishRefresh skip work after unbind.
    target.mXRefreshView = null;
    target.mRecyclerView = null;
  }
}
