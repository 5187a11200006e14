/*
 * Binds SelectCouponActivity's list and refresh layout fields by id. It routes clicks on the
 * header back and right views to onViewClicked through debouncing listeners. The header views are
 * kept here only so unbind can detach their listeners. unbind also nulls the activity fields and
 * throws IllegalStateException if it is called a second time.
 */
package com.jaltevex.mengyy.view.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectCouponActivity_ViewBinding implements Unbinder {
  private SelectCouponActivity target;

  private View backView;

  private View rightView;

  @UiThread
  public SelectCouponActivity_ViewBinding(SelectCouponActivity target) {
    // With no root given, lookup starts at the window's decor view, so every view in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCouponActivity_ViewBinding(final SelectCouponActivity target, View source) {
    this.target = target;

    View view;
    target.myyCouponRecyclerView = Utils.findRequiredViewAsType(source, R.id.myy_coupon_recyclerView, "field 'myyCouponRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.myy_coupon_smartRefreshLayout, "field 'mXRefreshView'", SmartRefreshLayout.class);
    // The header views have no field in the activity, only click handling. If the layout lacks
    // one, the error names onViewClicked.
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_right, "method 'onViewClicked'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myyCouponRecyclerView = null;
    target.mXRefreshView = null;

    // Each listener is detached before its view reference is cleared, so the view no longer holds
    // a listener that points at the activity.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
