/*
 * Binds the member list's RecyclerView, refresh layout and tip layout to JoinMembersActivity, and
 * sends taps on the tip close view and the header back view to its onClick. Lookups start at the
 * window's decor view and throw if an id is missing or has the wrong type. unbind nulls the three
 * fields, detaches both listeners, and throws if called twice.
 */
package com.jaltevex.mengyy.view.act_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JoinMembersActivity_ViewBinding implements Unbinder {
  private JoinMembersActivity target;

  /**
   * Stored so unbind can remove the listeners, because neither clicked view has a field on the
   * activity.
   */
  private View viewTipClose;

  private View viewHeaderBack;

  @UiThread
  public JoinMembersActivity_ViewBinding(JoinMembersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinMembersActivity_ViewBinding(final JoinMembersActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_members_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_members_xRefreshView, "field 'mXRefreshView'", SmartRefreshLayout.class);
    target.mTipsLayout = Utils.findRequiredView(source, R.id.myy_act_detail_tip_layout, "field 'mTipsLayout'");
    // Both handlers go through the same onClick, which tells them apart by view id. Each tap is
    // debounced against rapid repeats.
    view = Utils.findRequiredView(source, R.id.myy_act_detail_tip_close, "method 'onClick'");
    viewTipClose = view;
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
    JoinMembersActivity target = this.target;
    // Clearing target first means a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mXRefreshView = null;
    target.mTipsLayout = null;

    viewTipClose.setOnClickListener(null);
    viewTipClose = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
  }
}
