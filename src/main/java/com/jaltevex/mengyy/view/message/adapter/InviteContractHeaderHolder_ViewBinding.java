/*
 * Connects an InviteContractHeaderHolder to its search view, two labels and nested RecyclerView by
 * id, and later clears them. The holder's constructor already uses these views, so they must be
 * found here first.
 */
package com.jaltevex.mengyy.view.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class InviteContractHeaderHolder_ViewBinding implements Unbinder {
  private InviteContractHeaderHolder target;

  @UiThread
  public InviteContractHeaderHolder_ViewBinding(InviteContractHeaderHolder target,
      View source) {
    this.target = target;

    // The search view is looked up as a plain View, so it can be of any type; the other views must
    // match their declared class, or the lookup throws.
    target.mSearchView = Utils.findRequiredView(source, R.id.myy_item_contract_search, "field 'mSearchView'");
    target.mWaitAddTv = Utils.findRequiredViewAsType(source, R.id.myy_item_contract_wait_add, "field 'mWaitAddTv'", TextView.class);
    target.mWaitInviteTv = Utils.findRequiredViewAsType(source, R.id.myy_item_contract_wait_invite, "field 'mWaitInviteTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myy_item_contract_wait_add_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteContractHeaderHolder target = this.target;
    // Target is cleared first, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mWaitAddTv = null;
    target.mWaitInviteTv = null;
    target.mRecyclerView = null;
  }
}
