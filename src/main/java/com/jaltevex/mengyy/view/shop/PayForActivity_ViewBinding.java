/*
 * Binds PayForActivity's image, two amount labels and payment-method list, and wires its back and
 * pay buttons to the activity's onClick. The constructor must finish before the activity's
 * readArguments runs, because that method writes to payMoney and totalMoney. unbind clears these
 * fields and listeners, and throws if it is called a second time.
 */
package com.jaltevex.mengyy.view.shop;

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

public class PayForActivity_ViewBinding implements Unbinder {
  private PayForActivity target;

  private View viewHeaderBack;

  private View viewPayToPay;

  @UiThread
  public PayForActivity_ViewBinding(PayForActivity target) {
    // Uses the window decor view as the source, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayForActivity_ViewBinding(final PayForActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has another type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.myy_buy_good_pic, "field 'imageView'", ImageView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_pay_money, "field 'payMoney'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_total_money, "field 'totalMoney'", TextView.class);
    target.payMethodRv = Utils.findRequiredViewAsType(source, R.id.myy_buy_good_pay_method_rv, "field 'payMethodRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    viewHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Debounced, so a quick double tap on pay does not request payment parameters twice.
    view = Utils.findRequiredView(source, R.id.myy_buy_good_pay_topay, "method 'onClick'");
    viewPayToPay = view;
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
    PayForActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.payMoney = null;
    target.totalMoney = null;
    target.payMethodRv = null;

    // Listeners are removed before the view references are dropped.
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
    viewPayToPay.setOnClickListener(null);
    viewPayToPay = null;
  }
}
