/*
 * Connects GroupMemberActivity's views and back-button click to the activity by resource id, and
 * undoes that on unbind. The constructor finds the RecyclerView and refresh layout under a root
 * view and assigns them to the activity's fields. It also attaches a debouncing listener that
 * forwards clicks to onClick. unbind nulls those fields and detaches the listener.
 */
package com.jaltevex.mengyy.view.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupMemberActivity_ViewBinding implements Unbinder {
  private GroupMemberActivity target;

  private View viewHeaderBack;

  @UiThread
  public GroupMemberActivity_ViewBinding(GroupMemberActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMemberActivity_ViewBinding(final GroupMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with a message naming the field, if the id is missing from
    // the layout or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_members_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_members_xRefreshView, "field 'mXRefreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    // Kept so that unbind can remove the listener later.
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
    GroupMemberActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mXRefreshView = null;

    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
  }
}
