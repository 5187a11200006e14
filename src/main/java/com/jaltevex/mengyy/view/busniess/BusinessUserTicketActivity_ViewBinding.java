/*
 * Binds BusinessUserTicketActivity's list and refresh-layout fields and its back handler to a
 * layout. unbind releases them and may run only once.
 */
package com.jaltevex.mengyy.view.busniess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessUserTicketActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second call is rejected.
   */
  private BusinessUserTicketActivity target;

  private View headerBackView;

  @UiThread
  public BusinessUserTicketActivity_ViewBinding(BusinessUserTicketActivity target) {
    // The decor view is the root, so the content view must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessUserTicketActivity_ViewBinding(final BusinessUserTicketActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws while binding if either id is missing or its view is of a different class.
    target.myyBusinessRecyclerView = Utils.findRequiredViewAsType(source, R.id.myy_business_recyclerView, "field 'myyBusinessRecyclerView'", RecyclerView.class);
    target.myyBusinessSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.myy_business_smartRefreshLayout, "field 'myyBusinessSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onViewClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the handler with no argument, because this activity's onViewClicked takes no view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessUserTicketActivity target = this.target;
    // A second unbind throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myyBusinessRecyclerView = null;
    target.myyBusinessSmartRefreshLayout = null;

    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
