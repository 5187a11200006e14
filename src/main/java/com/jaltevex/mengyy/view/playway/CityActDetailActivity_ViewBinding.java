/*
 * Connects CityActDetailActivity to its layout. The constructor finds each view by id, stores it
 * in the matching activity field, and routes clicks on the join, back, header-right and location
 * views to the activity's onClick. The four clickable views are kept in this object so unbind can
 * detach their listeners and clear every field; after that, a second unbind throws.
 */
package com.jaltevex.mengyy.view.playway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.youth.banner.DetailBanner;

public class CityActDetailActivity_ViewBinding implements Unbinder {
  private CityActDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the join view is also the mCommitBtn
   * field.
   */
  private View joinView;

  private View locationLayoutView;

  private View headerBackView;

  private View headerRightView;

  @UiThread
  public CityActDetailActivity_ViewBinding(CityActDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActDetailActivity_ViewBinding(final CityActDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or, for the typed variant,
    // if the view has another class; the quoted text names the field in that error.
    target.mHeaderTv = Utils.findRequiredViewAsType(source, R.id.myy_header_title, "field 'mHeaderTv'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_banner, "field 'mBanner'", DetailBanner.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_title, "field 'mTitleTv'", TextView.class);
    target.mMoneyTag = Utils.findRequiredView(source, R.id.myy_act_detail_money_tag, "field 'mMoneyTag'");
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_money, "field 'mMoneyTv'", TextView.class);
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_location, "field 'mLocationTv'", TextView.class);
    target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_distance, "field 'mDistanceTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_time, "field 'mTimeTv'", TextView.class);
    target.mTimeLimitTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_time_limit, "field 'mTimeLimitTv'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_introduce_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_nestedScrollView, "field 'mScrollView'", NestedScrollView.class);
    // The join view is looked up once and serves both as the mCommitBtn field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.myy_act_detail_join, "field 'mCommitBtn' and method 'onClick'");
    target.mCommitBtn = Utils.castView(view, R.id.myy_act_detail_join, "field 'mCommitBtn'", TextView.class);
    joinView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled
    // on the main thread, then calls onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_right, "method 'onClick'");
    headerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_act_detail_location_layout, "method 'onClick'");
    locationLayoutView = view;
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
    CityActDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind fail with this exception instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTv = null;
    target.mBanner = null;
    target.mTitleTv = null;
    target.mMoneyTag = null;
    target.mMoneyTv = null;
    target.mLocationTv = null;
    target.mDistanceTv = null;
    target.mTimeTv = null;
    target.mTimeLimitTv = null;
    target.mContentLayout = null;
    target.mScrollView = null;
    target.mCommitBtn = null;

    // Removing the listeners stops these views from holding the activity through them.
    joinView.setOnClickListener(null);
    joinView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    headerRightView.setOnClickListener(null);
    headerRightView = null;
    locationLayoutView.setOnClickListener(null);
    locationLayoutView = null;
  }
}
