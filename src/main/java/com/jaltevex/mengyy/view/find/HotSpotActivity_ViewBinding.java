/*
 * Binds the activity's list, refresh layout and location label by id, and sends taps on the back
 * button, location label and search box to HotSpotActivity.onClick. The one-argument constructor
 * searches from the window's decor view. unbind nulls the three fields and removes all three click
 * listeners, and it throws IllegalStateException if called twice.
 */
package com.jaltevex.mengyy.view.find;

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

public class HotSpotActivity_ViewBinding implements Unbinder {
  private HotSpotActivity target;

  private View locationView;

  /**
   * The back and search views are bound only for their click handlers and have no field on the
   * activity; they are kept so unbind can detach them.
   */
  private View backView;

  private View searchView;

  @UiThread
  public HotSpotActivity_ViewBinding(HotSpotActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotSpotActivity_ViewBinding(final HotSpotActivity target, View source) {
    this.target = target;

    View view;
    target.mContentList = Utils.findRequiredViewAsType(source, R.id.myy_hot_spot_content_list, "field 'mContentList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.myy_header_right_tv, "field 'mLocationTv' and method 'onClick'");
    target.mLocationTv = Utils.castView(view, R.id.myy_header_right_tv, "field 'mLocationTv'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.myy_hot_spot_xRefreshView, "field 'mXRefreshView'", SmartRefreshLayout.class);
    // findRequiredView throws if the id is missing, naming the onClick method in the message.
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_search, "method 'onClick'");
    searchView = view;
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
    HotSpotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentList = null;
    target.mLocationTv = null;
    target.mXRefreshView = null;

    locationView.setOnClickListener(null);
    locationView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
