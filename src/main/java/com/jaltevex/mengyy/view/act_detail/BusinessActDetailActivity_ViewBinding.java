/*
 * Binds the detail screen's views to fields of BusinessActDetailActivity and sends taps on six
 * views to its onClick. The two-argument constructor finds every view by id under a source view
 * and assigns it to the activity. It throws if an id is missing or the view has the wrong type.
 * The one-argument form uses the window's decor view as that source, so it must run after the
 * activity's content view is set. unbind reverses all of this and may be called only once per
 * binding.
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

import com.flyco.tablayout.CommonTabLayout;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.DetailBanner;

public class BusinessActDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private BusinessActDetailActivity target;

  /**
   * These six fields hold the clickable views so unbind can remove their listeners. The location,
   * back, right-header and shop-info views have no field on the activity, so these are their only
   * references here.
   */
  private View viewJoin;

  private View viewEAll;

  private View viewLocationLayout;

  private View viewHeaderBack;

  private View viewHeaderRight;

  private View viewShopInfoLayout;

  @UiThread
  public BusinessActDetailActivity_ViewBinding(BusinessActDetailActivity target) {
    // The decor view is the lookup root, so every id below must exist somewhere in the activity's
    // window once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessActDetailActivity_ViewBinding(final BusinessActDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required. A missing id throws at bind time with the field named in the
    // message string, instead of leaving a null field that fails later.
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_banner, "field 'mBanner'", DetailBanner.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_title, "field 'mTitleTv'", TextView.class);
    target.mMoneyTag = Utils.findRequiredView(source, R.id.myy_act_detail_money_tag, "field 'mMoneyTag'");
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_money, "field 'mMoneyTv'", TextView.class);
    target.mShowMoneyTv = Utils.findRequiredViewAsType(source, R.id.myy_item_ticket_show_money, "field 'mShowMoneyTv'", TextView.class);
    target.mBuyNumTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_read_num, "field 'mBuyNumTv'", TextView.class);
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_location, "field 'mLocationTv'", TextView.class);
    target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_distance, "field 'mDistanceTv'", TextView.class);
    target.mHeaderTv = Utils.findRequiredView(source, R.id.myy_header_title, "field 'mHeaderTv'");
    target.mTapView = Utils.findRequiredViewAsType(source, R.id.myy_header_tap, "field 'mTapView'", CommonTabLayout.class);
    target.mHeaderLine = Utils.findRequiredView(source, R.id.myy_header_line, "field 'mHeaderLine'");
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    target.mTimeRecyclerView = Utils.findRequiredViewAsType(source, R.id.myy_business_detail_time_list, "field 'mTimeRecyclerView'", RecyclerView.class);
    target.mTimeEmptyView = Utils.findRequiredView(source, R.id.myy_business_detail_time_empty, "field 'mTimeEmptyView'");
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_webView, "field 'mWebView'", WebView.class);
    // A view that has both a field and a click handler is found once and cast to TextView for the
    // field. That same instance gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.myy_act_detail_join, "field 'mJoinBtn' and method 'onClick'");
    target.mJoinBtn = Utils.castView(view, R.id.myy_act_detail_join, "field 'mJoinBtn'", TextView.class);
    viewJoin = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // dispatched, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mENum = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_e_num, "field 'mENum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myy_act_detail_e_all, "field 'mEAll' and method 'onClick'");
    target.mEAll = Utils.castView(view, R.id.myy_act_detail_e_all, "field 'mEAll'", TextView.class);
    viewEAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEEmpty = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_e_empty, "field 'mEEmpty'", TextView.class);
    target.mEList = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_e_list, "field 'mEList'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_nestedScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_introduce_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mShopAvatar = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_shop_info_avatar, "field 'mShopAvatar'", RoundedImageView.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_shop_info_name, "field 'mShopName'", TextView.class);
    target.mShopNum = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_shop_info_num, "field 'mShopNum'", TextView.class);
    // These views are bound only for clicks. All of them share target.onClick, which must tell
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.myy_act_detail_location_layout, "method 'onClick'");
    viewLocationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    viewHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_right, "method 'onClick'");
    viewHeaderRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_act_detail_shop_info_layout, "method 'onClick'");
    viewShopInfoLayout = view;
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
    BusinessActDetailActivity target = this.target;
    // this.target is cleared before the fields, so a repeated unbind throws instead of nulling
    // everything a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released even if the activity
    // object itself is still referenced.
    target.mRootView = null;
    target.mBanner = null;
    target.mTitleTv = null;
    target.mMoneyTag = null;
    target.mMoneyTv = null;
    target.mShowMoneyTv = null;
    target.mBuyNumTv = null;
    target.mLocationTv = null;
    target.mDistanceTv = null;
    target.mHeaderTv = null;
    target.mTapView = null;
    target.mHeaderLine = null;
    target.mBottomLine = null;
    target.mTimeRecyclerView = null;
    target.mTimeEmptyView = null;
    target.mWebView = null;
    target.mJoinBtn = null;
    target.mENum = null;
    target.mEAll = null;
    target.mEEmpty = null;
    target.mEList = null;
    target.mScrollView = null;
    target.mLinearLayout = null;
    target.mShopAvatar = null;
    target.mShopName = null;
    target.mShopNum = null;

    // Each anonymous listener holds the activity. Removing the listeners stops any view that
    // outlives this binding from keeping the activity reachable.
    viewJoin.setOnClickListener(null);
    viewJoin = null;
    viewEAll.setOnClickListener(null);
    viewEAll = null;
    viewLocationLayout.setOnClickListener(null);
    viewLocationLayout = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
    viewHeaderRight.setOnClickListener(null);
    viewHeaderRight = null;
    viewShopInfoLayout.setOnClickListener(null);
    viewShopInfoLayout = null;
  }
}
