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

/**
 * Binds the contacts screen's refresh layout and list, and sends back-button clicks to onClick.
 */
public class ConnectListActivity_ViewBinding implements Unbinder {
  private ConnectListActivity target;

  /**
   * Kept only so unbind() can clear its click listener.
   */
  private View headerBackView;

  @UiThread
  public ConnectListActivity_ViewBinding(ConnectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectListActivity_ViewBinding(final ConnectListActivity target, View source) {
    this.target = target;

    View view;
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.myy_invite_contract_xRefreshView, "field 'mXRefreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myy_invite_contract_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    headerBackView = view;
    // ButterKnife's debouncing listener drops clicks that follow too quickly after another.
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
    ConnectListActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRefreshView = null;
    target.mRecyclerView = null;

    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
