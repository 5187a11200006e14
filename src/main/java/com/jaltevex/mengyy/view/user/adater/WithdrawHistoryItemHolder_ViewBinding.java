/*
 * Finds the row's three TextViews by id in the item view and stores them in the holder's fields.
 * unbind clears those fields again.
 */
package com.jaltevex.mengyy.view.user.adater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class WithdrawHistoryItemHolder_ViewBinding implements Unbinder {
  private WithdrawHistoryItemHolder target;

  @UiThread
  public WithdrawHistoryItemHolder_ViewBinding(WithdrawHistoryItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view is not a TextView, so a
    // layout mismatch fails when the binding is built rather than later.
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.myy_item_wallet_describe, "field 'mDescribeTv'", TextView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.myy_item_wallet_money, "field 'mMoneyTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.myy_item_wallet_date, "field 'mDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawHistoryItemHolder target = this.target;
    // The first unbind clears target, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescribeTv = null;
    target.mMoneyTv = null;
    target.mDateTv = null;
  }
}
