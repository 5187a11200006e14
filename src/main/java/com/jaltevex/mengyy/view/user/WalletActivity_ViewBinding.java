/*
 * Connects WalletActivity's annotated fields and click handler to views in its layout, and undoes
 * that on unbind. The constructor looks up each view by id and fails if one is missing or has the
 * wrong type. It sends clicks on the back, header-right, month-picker and withdraw views to the
 * single WalletActivity.onClick. The clickable views are kept in fields only so that unbind can
 * remove their listeners.
 */
package com.jaltevex.mengyy.view.user;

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

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Holds the back view so unbind can clear its listener. The other three View fields do the same
   * for their own views.
   */
  private View view2131296877;

  private View view2131297247;

  private View view2131297248;

  private View view2131296879;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the search root, so ids are searched across the whole
    // activity layout. The content layout must already be set for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is absent or is not
    // a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myy_setting_wallet_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.myy_setting_wallet_xRefreshView, "field 'mXRefreshView'", SmartRefreshLayout.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.myy_user_wallet_money, "field 'mMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    view2131296877 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click on a bound view
    // is still being handled. onClick then tells the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_setting_wallet_select_time, "method 'onClick'");
    view2131297247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_setting_wallet_withdraw, "method 'onClick'");
    view2131297248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_right, "method 'onClick'");
    view2131296879 = view;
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
    WalletActivity target = this.target;
    // A second unbind throws instead of clearing everything twice. Nulling target first marks
    // these bindings as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mXRefreshView = null;
    target.mMoney = null;

    view2131296877.setOnClickListener(null);
    view2131296877 = null;
    view2131297247.setOnClickListener(null);
    view2131297247 = null;
    view2131297248.setOnClickListener(null);
    view2131297248 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
  }
}
