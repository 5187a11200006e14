/*
 * Binds the views of an activity-detail screen to fields of ActDetailActivity and routes clicks on
 * six of them to the activity's single onClick method. The constructor looks up each view by
 * resource id inside a source view, casts it to the expected widget type, and keeps the clickable
 * views in its own fields. unbind must run once, at teardown. It nulls every view field the
 * constructor set on the activity, detaches the six click listeners and drops its activity
 * reference, so a second call throws.
 */
package com.jaltevex.mengyy.view.act_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;
import com.youth.banner.DetailBanner;

public class ActDetailActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: non-null from construction until unbind, which uses null to detect
   * a repeated call.
   */
  private ActDetailActivity activity;

  /**
   * Each clickable view is held here only so unbind can detach its listener later; the location
   * layout and both header views have no activity field, so these are their only references.
   */
  private View pushView;

  private View joinView;

  private View moreJoinView;

  private View locationLayoutView;

  private View headerBackView;

  private View headerRightView;

  @UiThread
  public ActDetailActivity_ViewBinding(ActDetailActivity activity) {
    // Defaults the search root to the window's decor view, so every id below is looked up across
    // the whole window, header included.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ActDetailActivity_ViewBinding(final ActDetailActivity activity, View source) {
    this.activity = activity;

    // Scratch reference reused for each clickable view, so the same instance receives both the
    // field assignment and the listener.
    View view;
    // Butter Knife throws if the id is absent or the view is not of the given class; the quoted
    // description names the field in that error.
    activity.mBanner = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_banner, "field 'mBanner'", DetailBanner.class);
    activity.mTitleTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_title, "field 'mTitleTv'", TextView.class);
    activity.mMoneyTag = Utils.findRequiredView(source, R.id.myy_act_detail_money_tag, "field 'mMoneyTag'");
    activity.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_money, "field 'mMoneyTv'", TextView.class);
    activity.mShowMoneyTv = Utils.findRequiredViewAsType(source, R.id.myy_item_ticket_show_money, "field 'mShowMoneyTv'", TextView.class);
    activity.mLocationTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_location, "field 'mLocationTv'", TextView.class);
    activity.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_distance, "field 'mDistanceTv'", TextView.class);
    activity.mTimeTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_time, "field 'mTimeTv'", TextView.class);
    activity.mOverTimeTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_overtime, "field 'mOverTimeTv'", TextView.class);
    activity.mFamilyJoinTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_family, "field 'mFamilyJoinTv'", TextView.class);
    activity.mFamilyLimitTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_family_limit, "field 'mFamilyLimitTv'", TextView.class);
    activity.mHeaderTv = Utils.findRequiredViewAsType(source, R.id.myy_header_title, "field 'mHeaderTv'", TextView.class);
    activity.mHeaderLine = Utils.findRequiredView(source, R.id.myy_header_line, "field 'mHeaderLine'");
    // The view is fetched once as a plain View and cast afterwards, because the uncast view is
    // also needed for the listener and the pushView field.
    view = Utils.findRequiredView(source, R.id.myy_act_detail_push, "field 'mPushBtn' and method 'onClick'");
    activity.mPushBtn = Utils.castView(view, R.id.myy_act_detail_push, "field 'mPushBtn'", TextView.class);
    pushView = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous click's
    // re-enable has been posted on the main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six listeners forward to the same method, so the clicked view passed here is the
        // only thing the activity has to tell them apart.
        activity.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_act_detail_join, "field 'mJoinBtn' and method 'onClick'");
    activity.mJoinBtn = Utils.castView(view, R.id.myy_act_detail_join, "field 'mJoinBtn'", TextView.class);
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    activity.mScrollView = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_nestedScrollView, "field 'mScrollView'", NestedScrollView.class);
    activity.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_introduce_layout, "field 'mLinearLayout'", LinearLayout.class);
    activity.mJoinLayout = Utils.findRequiredView(source, R.id.myy_act_detail_join_layout, "field 'mJoinLayout'");
    activity.mReadNum = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_read_num, "field 'mReadNum'", TextView.class);
    activity.mJoinNum = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_join_num, "field 'mJoinNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myy_act_detail_more_join, "field 'mMoreJoin' and method 'onClick'");
    activity.mMoreJoin = Utils.castView(view, R.id.myy_act_detail_more_join, "field 'mMoreJoin'", TextView.class);
    moreJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    activity.mViewSwt = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_vs_join, "field 'mViewSwt'", RecyclerView.class);
    activity.mShopLayout = Utils.findRequiredView(source, R.id.myy_act_detail_shop_info_layout, "field 'mShopLayout'");
    activity.mShopLine = Utils.findRequiredView(source, R.id.myy_act_detail_shop_info_line, "field 'mShopLine'");
    activity.mShopAvatar = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_shop_info_avatar, "field 'mShopAvatar'", RoundedImageView.class);
    activity.mShopName = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_shop_info_name, "field 'mShopName'", TextView.class);
    activity.mShopNum = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_shop_info_num, "field 'mShopNum'", TextView.class);
    // Bound only for its click; the description mentions just the method, since no activity field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.myy_act_detail_location_layout, "method 'onClick'");
    locationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_right, "method 'onClick'");
    headerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActDetailActivity activity = this.activity;
    // Guards against a double unbind, which would otherwise reach the listener fields after they
    // were set to null.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before any field work, so a repeated call fails at the check above rather than
    // partway through.
    this.activity = null;

    // Nulling each field lets the activity drop its hold on the view hierarchy once the bindings
    // are released.
    activity.mBanner = null;
    activity.mTitleTv = null;
    activity.mMoneyTag = null;
    activity.mMoneyTv = null;
    activity.mShowMoneyTv = null;
    activity.mLocationTv = null;
    activity.mDistanceTv = null;
    activity.mTimeTv = null;
    activity.mOverTimeTv = null;
    activity.mFamilyJoinTv = null;
    activity.mFamilyLimitTv = null;
    activity.mHeaderTv = null;
    activity.mHeaderLine = null;
    activity.mPushBtn = null;
    activity.mJoinBtn = null;
    activity.mScrollView = null;
    activity.mLinearLayout = null;
    activity.mJoinLayout = null;
    activity.mReadNum = null;
    activity.mJoinNum = null;
    activity.mMoreJoin = null;
    activity.mViewSwt = null;
    activity.mShopLayout = null;
    activity.mShopLine = null;
    activity.mShopAvatar = null;
    activity.mShopName = null;
    activity.mShopNum = null;

    // Each anonymous listener captured the activity, so removing it cuts the link from the view
    // back to the activity before the reference here is dropped.
    pushView.setOnClickListener(null);
    pushView = null;
    joinView.setOnClickListener(null);
    joinView = null;
    moreJoinView.setOnClickListener(null);
    moreJoinView = null;
    locationLayoutView.setOnClickListener(null);
    locationLayoutView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    headerRightView.setOnClickListener(null);
    headerRightView = null;
  }
}
