/*
 * Connects UseBusinessTicketActivity to its layout through ButterKnife. The constructor finds each
 * required view by id and stores it in the activity's fields. It also attaches click listeners to
 * the commit and back views, and both listeners send the click to onViewClicked. unbind reverses
 * this and may run only once per binding.
 */
package com.jaltevex.mengyy.view.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class UseBusinessTicketActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private UseBusinessTicketActivity target;

  /**
   * Kept so unbind can remove the listener from this view.
   */
  private View commitView;

  private View backView;

  @UiThread
  public UseBusinessTicketActivity_ViewBinding(UseBusinessTicketActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseBusinessTicketActivity_ViewBinding(final UseBusinessTicketActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout change fails here and not later in the activity.
    target.myyCreateOrderTime = Utils.findRequiredViewAsType(source, R.id.myy_create_order_time, "field 'myyCreateOrderTime'", TextView.class);
    target.myyItemTicketTitle = Utils.findRequiredViewAsType(source, R.id.myy_item_ticket_title, "field 'myyItemTicketTitle'", TextView.class);
    target.myyCouponMoney = Utils.findRequiredViewAsType(source, R.id.myy_coupon_money, "field 'myyCouponMoney'", TextView.class);
    target.myyCouponMoneyMarket = Utils.findRequiredViewAsType(source, R.id.myy_coupon_money_market, "field 'myyCouponMoneyMarket'", TextView.class);
    target.myyCreateOrderName = Utils.findRequiredViewAsType(source, R.id.myy_create_order_name, "field 'myyCreateOrderName'", EditText.class);
    target.myyCreateOrderPhone = Utils.findRequiredViewAsType(source, R.id.myy_create_order_phone, "field 'myyCreateOrderPhone'", EditText.class);
    target.myyCreateOrderContainer = Utils.findRequiredViewAsType(source, R.id.myy_create_order_container, "field 'myyCreateOrderContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.myy_create_order_commit, "method 'onViewClicked'");
    commitView = view;
    // A debouncing listener ignores a second click that arrives before the first one is handled,
    // so a quick double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UseBusinessTicketActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myyCreateOrderTime = null;
    target.myyItemTicketTitle = null;
    target.myyCouponMoney = null;
    target.myyCouponMoneyMarket = null;
    target.myyCreateOrderName = null;
    target.myyCreateOrderPhone = null;
    target.myyCreateOrderContainer = null;

    // Removing the listeners stops these views from holding on to the activity after unbind.
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
