/*
 * Connects CouponListHolder to its row view through ButterKnife. Each required view is found by id
 * under the row and stored in the holder's fields. No click listeners are set here, because the
 * holder sets its own. unbind clears the fields and may run only once.
 */
package com.jaltevex.mengyy.view.coupon.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class CouponListHolder_ViewBinding implements Unbinder {
  private CouponListHolder target;

  @UiThread
  public CouponListHolder_ViewBinding(CouponListHolder target, View source) {
    this.target = target;

    target.myyCouponTitle = Utils.findRequiredViewAsType(source, R.id.myy_coupon_title, "field 'myyCouponTitle'", TextView.class);
    target.myyCouponTime = Utils.findRequiredViewAsType(source, R.id.myy_coupon_time, "field 'myyCouponTime'", TextView.class);
    target.myyCouponRule = Utils.findRequiredViewAsType(source, R.id.myy_coupon_rule, "field 'myyCouponRule'", TextView.class);
    target.myyCouponDiv = Utils.findRequiredViewAsType(source, R.id.myy_coupon_div, "field 'myyCouponDiv'", ImageView.class);
    target.myyCouponState = Utils.findRequiredViewAsType(source, R.id.myy_coupon_state, "field 'myyCouponState'", ImageView.class);
    target.myyCouponValue = Utils.findRequiredViewAsType(source, R.id.myy_coupon_value, "field 'myyCouponValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListHolder target = this.target;
    // Throws on a second unbind; clearing target first is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myyCouponTitle = null;
    target.myyCouponTime = null;
    target.myyCouponRule = null;
    target.myyCouponDiv = null;
    target.myyCouponState = null;
    target.myyCouponValue = null;
  }
}
