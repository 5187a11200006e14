/*
 * Looks up HomeFragment's views by id and casts each to its field's type. Clicks on the location
 * label, the add icon and the search area are routed to HomeFragment.onClick through
 * DebouncingOnClickListener, which drops rapid repeat clicks. The three clickable views are kept
 * so that unbind can remove their listeners after clearing every field; a second unbind throws
 * IllegalStateException.
 */
package com.jaltevex.mengyy.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Held only so that unbind can detach the listeners set in the constructor.
   */
  private View locationView;
  private View addView;
  private View searchLayoutView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.myy_home_recyclerview, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.myy_home_xRefreshView, "field 'mRefreshView'", SmartRefreshLayout.class);
    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not of the field's type.
    view = Utils.findRequiredView(source, R.id.myy_home_location, "field 'mLocationTv' and method 'onClick'");
    target.mLocationTv = Utils.castView(view, R.id.myy_home_location, "field 'mLocationTv'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSearchBg2 = Utils.findRequiredView(source, R.id.myy_home_search_bg2, "field 'mSearchBg2'");
    target.mSearchBg1 = Utils.findRequiredView(source, R.id.myy_home_search_bg1, "field 'mSearchBg1'");
    target.mSearchTv = Utils.findRequiredViewAsType(source, R.id.myy_home_search_text, "field 'mSearchTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myy_home_add, "field 'mAddIv' and method 'onClick'");
    target.mAddIv = Utils.castView(view, R.id.myy_home_add, "field 'mAddIv'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.myy_home_header_layout, "field 'mHeaderLayout'", LinearLayout.class);
    // The search area has no field of its own; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.myy_home_search_layout, "method 'onClick'");
    searchLayoutView = view;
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
    HomeFragment target = this.target;
    // target doubles as the bound flag: it is set to null before the fields are cleared, so a
    // repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mRefreshView = null;
    target.mLocationTv = null;
    target.mSearchBg2 = null;
    target.mSearchBg1 = null;
    target.mSearchTv = null;
    target.mAddIv = null;
    target.mHeaderLayout = null;

    locationView.setOnClickListener(null);
    locationView = null;
    addView.setOnClickListener(null);
    addView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
