/*
 * Binds a PayForTicketActivity to its layout. Each required view is found under a root view and
 * stored in the activity's fields. The coupon row, the header back arrow and the pay button get
 * click listeners that forward to the activity's onClick(View). Those three views are also held
 * here so unbind can detach their listeners; unbind works once and throws on a second call.
 */
package com.jaltevex.mengyy.view.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class PayForTicketActivity_ViewBinding implements Unbinder {
  private PayForTicketActivity target;
  private View couponLayoutView;
  private View headerBackView;
  private View payView;

  @UiThread
  public PayForTicketActivity_ViewBinding(PayForTicketActivity target) {
    // The decor view is the search root, so each id must be present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayForTicketActivity_ViewBinding(final PayForTicketActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // is of another type, so a layout mismatch fails while the activity binds.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.myy_buy_good_pic, "field 'imageView'", ImageView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_pay_money, "field 'payMoney'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_total_money, "field 'totalMoney'", TextView.class);
    target.orderTitleTv = Utils.findRequiredViewAsType(source, R.id.myy_buy_good_pay_order_title, "field 'orderTitleTv'", TextView.class);
    target.orderDateTv = Utils.findRequiredViewAsType(source, R.id.myy_buy_good_pay_order_date, "field 'orderDateTv'", TextView.class);
    target.couponMoneyLayout = Utils.findRequiredView(source, R.id.myy_act_detail_coupon_money_layout, "field 'couponMoneyLayout'");
    target.couponMoneyTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_coupon_money, "field 'couponMoneyTv'", TextView.class);
    View view;
    // couponLayout is both a field and a click source, so one View reference is stored in both
    // places.
    view = Utils.findRequiredView(source, R.id.myy_act_detail_coupon_layout, "field 'couponLayout' and method 'onClick'");
    target.couponLayout = view;
    couponLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, which keeps a double tap on pay from sending two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.couponTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_coupon, "field 'couponTv'", TextView.class);
    target.payMethodRv = Utils.findRequiredViewAsType(source, R.id.myy_buy_good_pay_method_rv, "field 'payMethodRv'", RecyclerView.class);
    target.ticketBuyRv = Utils.findRequiredViewAsType(source, R.id.myy_buy_good_pay_ticket_rv, "field 'ticketBuyRv'", RecyclerView.class);
    // The back arrow and the pay button exist only as click sources; the activity keeps no field
    // for them.
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_buy_good_pay_topay, "method 'onClick'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayForTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.imageView = null;
    target.payMoney = null;
    target.totalMoney = null;
    target.orderTitleTv = null;
    target.orderDateTv = null;
    target.couponMoneyLayout = null;
    target.couponMoneyTv = null;
    target.couponLayout = null;
    target.couponTv = null;
    target.payMethodRv = null;
    target.ticketBuyRv = null;

    couponLayoutView.setOnClickListener(null);
    couponLayoutView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
