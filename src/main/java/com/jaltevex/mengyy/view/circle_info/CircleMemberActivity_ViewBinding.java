/*
 * Butter Knife binding for CircleMemberActivity. The constructor fills the four annotated view
 * fields and sends clicks on the header back and share views to onViewClicked. unbind nulls those
 * fields and detaches both listeners.
 */
package com.jaltevex.mengyy.view.circle_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleMemberActivity_ViewBinding implements Unbinder {
  private CircleMemberActivity target;

  /**
   * Both header views are kept here so that unbind can remove their click listeners.
   */
  private View view2131296877;

  private View view2131296879;

  @UiThread
  public CircleMemberActivity_ViewBinding(CircleMemberActivity target) {
    // With no root given, views are looked up from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleMemberActivity_ViewBinding(final CircleMemberActivity target, View source) {
    this.target = target;

    View view;
    target.myyCircleMainName = Utils.findRequiredViewAsType(source, R.id.myy_circle_main_name, "field 'myyCircleMainName'", TextView.class);
    target.myyCircleSubName = Utils.findRequiredViewAsType(source, R.id.myy_circle_sub_name, "field 'myyCircleSubName'", TextView.class);
    target.myyCircleRecyclerView = Utils.findRequiredViewAsType(source, R.id.myy_circle_recyclerView, "field 'myyCircleRecyclerView'", RecyclerView.class);
    target.myyCircleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.myy_circle_refreshLayout, "field 'myyCircleRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onViewClicked'");
    view2131296877 = view;
    // Butter Knife's DebouncingOnClickListener drops a repeat click that arrives too soon after
    // the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_right, "method 'onViewClicked'");
    view2131296879 = view;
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
    CircleMemberActivity target = this.target;
    // A second unbind throws, because target has already been set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myyCircleMainName = null;
    target.myyCircleSubName = null;
    target.myyCircleRecyclerView = null;
    target.myyCircleRefreshLayout = null;

    view2131296877.setOnClickListener(null);
    view2131296877 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
  }
}
