/*
 * Binds PaySuccessActivity's tip label and routes its home and back buttons to the activity's
 * onClick; unbind reverses this. Views are looked up in the given source, or in the window decor
 * view when only the activity is passed.
 */
package com.jaltevex.mengyy.view.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View viewToHome;

  private View viewHeaderBack;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the tip label is missing or is not a TextView.
    target.mTips = Utils.findRequiredViewAsType(source, R.id.myy_pay_success_tips, "field 'mTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myy_pay_success_tohome, "method 'onClick'");
    viewToHome = view;
    // Both buttons share one debounced handler, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    viewHeaderBack = view;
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
    PaySuccessActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTips = null;

    // Removing the listeners lets the views be released without holding the activity.
    viewToHome.setOnClickListener(null);
    viewToHome = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
  }
}
