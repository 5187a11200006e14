/*
 * Fills the holder's six annotated view fields by looking up each id under the given root view and
 * casting it to the declared type; unbind then clears those fields. findRequiredViewAsType throws
 * when a view is missing or of the wrong type, and the description string names the field in that
 * error.
 */
package com.jaltevex.mengyy.view.act_order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class SubOrderListHolder_ViewBinding implements Unbinder {
  private SubOrderListHolder target;

  /**
   * The source must be the row layout that contains all six ids, since each one is required.
   */
  @UiThread
  public SubOrderListHolder_ViewBinding(SubOrderListHolder target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.myy_item_sub_order_title, "field 'mTitleTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.myy_item_sub_order_time, "field 'mTimeTv'", TextView.class);
    target.mTicketTv = Utils.findRequiredViewAsType(source, R.id.myy_item_sub_order_ticket, "field 'mTicketTv'", TextView.class);
    target.mAction1Tv = Utils.findRequiredViewAsType(source, R.id.myy_item_sub_order_action1, "field 'mAction1Tv'", TextView.class);
    target.mAction2Tv = Utils.findRequiredViewAsType(source, R.id.myy_item_sub_order_action2, "field 'mAction2Tv'", TextView.class);
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.myy_item_sub_order_pic, "field 'mPicIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubOrderListHolder target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTimeTv = null;
    target.mTicketTv = null;
    target.mAction1Tv = null;
    target.mAction2Tv = null;
    target.mPicIv = null;
  }
}
