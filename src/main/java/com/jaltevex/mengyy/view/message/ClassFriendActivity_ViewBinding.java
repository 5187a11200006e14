package com.jaltevex.mengyy.view.message;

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

/**
 * Binds the class-friend screen's views into the activity and sends back-button clicks to its
 * onClick. unbind() can run only once.
 */
public class ClassFriendActivity_ViewBinding implements Unbinder {
  private ClassFriendActivity target;

  private View headerBackView;

  @UiThread
  public ClassFriendActivity_ViewBinding(ClassFriendActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassFriendActivity_ViewBinding(final ClassFriendActivity target, View source) {
    this.target = target;

    View view;
    target.mClassName = Utils.findRequiredViewAsType(source, R.id.myy_item_baby_class_name, "field 'mClassName'", TextView.class);
    target.mBabyName = Utils.findRequiredViewAsType(source, R.id.myy_item_baby_name, "field 'mBabyName'", TextView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.myy_invite_contract_xRefreshView, "field 'mXRefreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myy_invite_contract_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    // Kept so unbind() can detach the listener, because the activity has no field for this view.
    headerBackView = view;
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
    ClassFriendActivity target = this.target;
    // A second unbind() throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClassName = null;
    target.mBabyName = null;
    target.mXRefreshView = null;
    target.mRecyclerView = null;

    // Clearing the listener drops the anonymous class's hold on the activity.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
