/*
 * Binds the RecyclerView and SmartRefreshLayout fields of CircleListActivity from the layout.
 * Clicks on the header's back and right views go to onViewClicked through
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind undoes all of this once. The
 * one-argument constructor uses the window's decor view as the root.
 */
package com.jaltevex.mengyy.view.circle_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleListActivity_ViewBinding implements Unbinder {
  private CircleListActivity target;

  private View headerBackView;

  private View headerRightView;

  @UiThread
  public CircleListActivity_ViewBinding(CircleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleListActivity_ViewBinding(final CircleListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type.
    target.myyCircleListRecyclerView = Utils.findRequiredViewAsType(source, R.id.myy_circle_list_recyclerView, "field 'myyCircleListRecyclerView'", RecyclerView.class);
    target.myyCircleListRefreshLayout = Utils.findRequiredViewAsType(source, R.id.myy_circle_list_refreshLayout, "field 'myyCircleListRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onViewClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_right, "method 'onViewClicked'");
    headerRightView = view;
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
    CircleListActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myyCircleListRecyclerView = null;
    target.myyCircleListRefreshLayout = null;

    // Removing the header listeners drops the last references these views hold to the activity.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    headerRightView.setOnClickListener(null);
    headerRightView = null;
  }
}
