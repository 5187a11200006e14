/*
 * Assigns the ticket fragment's RecyclerView and refresh layout from views found by id under the
 * source view. A missing view or one of the wrong type fails the lookup. unbind nulls both fields.
 * Once target has been cleared, a repeated unbind throws IllegalStateException.
 */
package com.jaltevex.mengyy.view.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponTicketFragment_ViewBinding implements Unbinder {
  private CouponTicketFragment target;

  @UiThread
  public CouponTicketFragment_ViewBinding(CouponTicketFragment target, View source) {
    this.target = target;

    target.myyCouponRecyclerView = Utils.findRequiredViewAsType(source, R.id.myy_coupon_recyclerView, "field 'myyCouponRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.myy_coupon_smartRefreshLayout, "field 'mXRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponTicketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myyCouponRecyclerView = null;
    target.mXRefreshView = null;
  }
}
