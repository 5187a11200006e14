/*
 * Fills PayMethodHolder's four view fields from the row view by id, and each lookup is required
 * and typed. unbind releases those references.
 */
package com.jaltevex.mengyy.view.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class PayMethodHolder_ViewBinding implements Unbinder {
  private PayMethodHolder target;

  @UiThread
  public PayMethodHolder_ViewBinding(PayMethodHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class; the
    // quoted field name is used in that error message.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.myy_item_pay_title, "field 'mTitleTv'", TextView.class);
    target.mMemoTv = Utils.findRequiredViewAsType(source, R.id.myy_item_pay_memo, "field 'mMemoTv'", TextView.class);
    target.mIconTv = Utils.findRequiredViewAsType(source, R.id.myy_item_pay_icon, "field 'mIconTv'", ImageView.class);
    target.mCheckTv = Utils.findRequiredViewAsType(source, R.id.myy_item_pay_check, "field 'mCheckTv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMethodHolder target = this.target;
    // A second call throws, because target is cleared right below, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mMemoTv = null;
    target.mIconTv = null;
    target.mCheckTv = null;
  }
}
