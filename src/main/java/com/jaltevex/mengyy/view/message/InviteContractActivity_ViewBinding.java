/*
 * Binds InviteContractActivity's refresh layout and RecyclerView to its fields by id, and routes
 * the header back button through a debouncing listener to onClick. unbind clears the fields and
 * the listener, and may be called only once per binding.
 */
package com.jaltevex.mengyy.view.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteContractActivity_ViewBinding implements Unbinder {
  private InviteContractActivity target;

  private View viewHeaderBack;

  @UiThread
  public InviteContractActivity_ViewBinding(InviteContractActivity target) {
    // Searches the whole window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteContractActivity_ViewBinding(final InviteContractActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has the
    // wrong type.
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.myy_invite_contract_xRefreshView, "field 'mXRefreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myy_invite_contract_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    viewHeaderBack = view;
    // The debouncing listener ignores a click that arrives right after another, so quick taps do
    // not call finish twice.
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
    InviteContractActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRefreshView = null;
    target.mRecyclerView = null;

    // Detaching the listener stops the view from keeping a reference to the activity.
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
  }
}
