/*
 * Binds BabyClassActivity's refresh layout and RecyclerView fields from the given root and routes
 * back-button clicks to onClick. unbind undoes this once and throws if it is called again.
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

public class BabyClassActivity_ViewBinding implements Unbinder {
  private BabyClassActivity target;

  private View backView;

  @UiThread
  public BabyClassActivity_ViewBinding(BabyClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyClassActivity_ViewBinding(final BabyClassActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups are required and typed, so a missing id or a view of another class fails here
    // at bind time rather than later in initView.
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.myy_invite_contract_xRefreshView, "field 'mXRefreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myy_invite_contract_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRefreshView = null;
    target.mRecyclerView = null;

    // The back view is the only one given a listener, so it is the only listener that has to be
    // cleared.
    backView.setOnClickListener(null);
    backView = null;
  }
}
