/*
 * Connects CouponActivity to its layout. The constructor finds each required view by id under
 * source and stores it in the activity's fields. It routes clicks on the two tabs and the menu
 * view to the activity's onClick through debouncing listeners. It keeps its own references to the
 * clicked views so unbind can detach their listeners. unbind also nulls the activity fields, and a
 * second unbind throws IllegalStateException.
 */
package com.jaltevex.mengyy.view.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View conversationView;

  private View contractView;

  private View menuView;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // With no root given, lookup starts at the window's decor view, which contains the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.myy_coupon_viewpager, "field 'mViewPager'", ViewPager.class);
    // One lookup serves both the field and the click listener. The description string names both
    // uses, so a missing id produces an error that points at each.
    view = Utils.findRequiredView(source, R.id.myy_message_conversation, "field 'mConversationTv' and method 'onClick'");
    target.mConversationTv = Utils.castView(view, R.id.myy_message_conversation, "field 'mConversationTv'", TextView.class);
    conversationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_message_contract, "field 'mContractTv' and method 'onClick'");
    target.mContractTv = Utils.castView(view, R.id.myy_message_contract, "field 'mContractTv'", TextView.class);
    contractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The menu view has no field in the activity, only click handling, so it is kept here for
    // unbind alone.
    view = Utils.findRequiredView(source, R.id.myy_message_menu, "method 'onClick'");
    menuView = view;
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
    CouponActivity target = this.target;
    // Clearing target before anything else makes any later unbind fail at this check instead of
    // reaching the already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mConversationTv = null;
    target.mContractTv = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    conversationView.setOnClickListener(null);
    conversationView = null;
    contractView.setOnClickListener(null);
    contractView = null;
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
