/*
 * Binds the fragment's views by id into its fields and sends taps on the location label and search
 * box to FindFragment.onClick. The constructor must run before those fields are used. unbind
 * reverses it by nulling the fields and removing both click listeners, and a second unbind throws
 * IllegalStateException because target is already null.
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

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Kept only so unbind can detach the click listeners; the target's fields are nulled separately.
   */
  private View locationView;

  private View searchView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws on a missing id or wrong view type, and the quoted description names the
    // field in the message.
    target.mContentList = Utils.findRequiredViewAsType(source, R.id.myy_hot_spot_content_list, "field 'mContentList'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.myy_hot_spot_xRefreshView, "field 'mXRefreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.myy_header_right_tv, "field 'mLocationTv' and method 'onClick'");
    target.mLocationTv = Utils.castView(view, R.id.myy_header_right_tv, "field 'mLocationTv'", TextView.class);
    locationView = view;
    // DebouncingOnClickListener ignores a second tap that comes before the first has been handled,
    // so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHeaderLayout = Utils.findRequiredView(source, R.id.myy_find_header_layout, "field 'mHeaderLayout'");
    target.mHeaderLayoutBg = Utils.findRequiredView(source, R.id.myy_find_header_layout_bg, "field 'mHeaderLayoutBg'");
    view = Utils.findRequiredView(source, R.id.myy_header_search, "field 'mSearchView' and method 'onClick'");
    target.mSearchView = Utils.castView(view, R.id.myy_header_search, "field 'mSearchView'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mStatusBarBg = Utils.findRequiredView(source, R.id.myy_status_bar_bg, "field 'mStatusBarBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentList = null;
    target.mXRefreshView = null;
    target.mLocationTv = null;
    target.mHeaderLayout = null;
    target.mHeaderLayoutBg = null;
    target.mSearchView = null;
    target.mStatusBarBg = null;

    locationView.setOnClickListener(null);
    locationView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
