/*
 * Binds an InviteOrderFragment's refresh layout and recycler view by id from its inflated root
 * view, and clears both fields on unbind.
 */
package com.jaltevex.mengyy.view.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteOrderFragment_ViewBinding implements Unbinder {
  private InviteOrderFragment target;

  @UiThread
  public InviteOrderFragment_ViewBinding(InviteOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // expected class, so a layout change fails at bind time.
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.myy_invite_xRefreshView, "field 'mXRefreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myy_invite_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteOrderFragment target = this.target;
    // A binding can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRefreshView = null;
    target.mRecyclerView = null;
  }
}
