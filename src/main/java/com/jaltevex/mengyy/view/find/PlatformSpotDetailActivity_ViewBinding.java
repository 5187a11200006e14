/*
 * Finds the detail screen's views in a source view hierarchy, stores them in the target activity's
 * fields, and sends clicks on five of those views to the target's single onClick. The one-argument
 * constructor searches the activity's whole window, so it can only run after the content view is
 * set. Every lookup is required: ButterKnife's Utils throws if an id is absent or of the wrong
 * type, so a layout missing any of these ids fails at construction. unbind reverses the work
 * exactly once, clearing both the target's fields and the click listeners kept here.
 */
package com.jaltevex.mengyy.view.find;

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

public class PlatformSpotDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a second call.
   */
  private PlatformSpotDetailActivity target;

  /**
   * The same object as target.mBuyTv, kept here so unbind can still remove its listener after the
   * target's field is cleared.
   */
  private View goumaiView;

  /**
   * Views bound only for clicks are held here for the same reason: they have no field on the
   * target.
   */
  private View headerBackView;

  private View headerRightView;

  private View yuebanView;

  private View locationLayoutView;

  @UiThread
  public PlatformSpotDetailActivity_ViewBinding(PlatformSpotDetailActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformSpotDetailActivity_ViewBinding(final PlatformSpotDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderTv = Utils.findRequiredViewAsType(source, R.id.myy_header_title, "field 'mHeaderTv'", TextView.class);
    target.mHeaderLine = Utils.findRequiredView(source, R.id.myy_header_line, "field 'mHeaderLine'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_banner, "field 'mBanner'", DetailBanner.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_title, "field 'mTitleTv'", TextView.class);
    target.mMoneyTag = Utils.findRequiredView(source, R.id.myy_act_detail_money_tag, "field 'mMoneyTag'");
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_money, "field 'mMoneyTv'", TextView.class);
    target.mShowMoneyTv = Utils.findRequiredViewAsType(source, R.id.myy_item_ticket_show_money, "field 'mShowMoneyTv'", TextView.class);
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_location, "field 'mLocationTv'", TextView.class);
    target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_distance, "field 'mDistanceTv'", TextView.class);
    // This view is both a field and a click source, so the description used in a missing-view
    // error names both.
    view = Utils.findRequiredView(source, R.id.myy_act_detail_goumai, "field 'mBuyTv' and method 'onClick'");
    target.mBuyTv = view;
    goumaiView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, which stops quick double taps from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_introduce_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mReadNumTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_read_num, "field 'mReadNumTv'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_nestedScrollView, "field 'mScrollView'", NestedScrollView.class);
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
    view = Utils.findRequiredView(source, R.id.myy_act_detail_yueban, "method 'onClick'");
    yuebanView = view;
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
    PlatformSpotDetailActivity target = this.target;
    // A second unbind fails here rather than calling setOnClickListener on the already-cleared
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means this instance no longer refers to the activity once unbinding
    // starts.
    this.target = null;

    target.mHeaderTv = null;
    target.mHeaderLine = null;
    target.mBanner = null;
    target.mTitleTv = null;
    target.mMoneyTag = null;
    target.mMoneyTv = null;
    target.mShowMoneyTv = null;
    target.mLocationTv = null;
    target.mDistanceTv = null;
    target.mBuyTv = null;
    target.mContentLayout = null;
    target.mReadNumTv = null;
    target.mScrollView = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    goumaiView.setOnClickListener(null);
    goumaiView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    headerRightView.setOnClickListener(null);
    headerRightView = null;
    yuebanView.setOnClickListener(null);
    yuebanView = null;
    locationLayoutView.setOnClickListener(null);
    locationLayoutView = null;
  }
}
