/*
 * Butter Knife binding for PreviewActActivity. The constructor looks up the banner, the text
 * views, the header and the scroll container by id and assigns them into the activity's fields. It
 * also sends clicks on the location layout, header back, header right and publish views to the
 * activity's onClick, each through a DebouncingOnClickListener. unbind reverses all of this: it
 * nulls every field, detaches each listener and clears its own target. Every lookup is required,
 * so a missing id or a view of the wrong type throws while the binding is being built. The
 * one-argument form searches from the window decor view, so it needs the content view set first.
 */
package com.jaltevex.mengyy.view.act_publish;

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

public class PreviewActActivity_ViewBinding implements Unbinder {
  private PreviewActActivity target;

  /**
   * The four click views are kept only so that unbind can remove their listeners.
   */
  private View locationLayoutView;

  private View backView;

  private View rightView;

  private View publishView;

  @UiThread
  public PreviewActActivity_ViewBinding(PreviewActActivity target) {
    // Uses the activity's decor view as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewActActivity_ViewBinding(final PreviewActActivity target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_banner, "field 'mBanner'", DetailBanner.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_title, "field 'mTitleTv'", TextView.class);
    // mMoneyTag and mHeaderLine are plain View fields, so they use findRequiredView without a type
    // check.
    target.mMoneyTag = Utils.findRequiredView(source, R.id.myy_act_detail_money_tag, "field 'mMoneyTag'");
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_money, "field 'mMoneyTv'", TextView.class);
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_location, "field 'mLocationTv'", TextView.class);
    target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_distance, "field 'mDistanceTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_time, "field 'mTimeTv'", TextView.class);
    target.mOverTimeTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_overtime, "field 'mOverTimeTv'", TextView.class);
    target.mFamilyJoinTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_family, "field 'mFamilyJoinTv'", TextView.class);
    target.mFamilyLimitTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_family_limit, "field 'mFamilyLimitTv'", TextView.class);
    target.mHeaderTv = Utils.findRequiredViewAsType(source, R.id.myy_header_title, "field 'mHeaderTv'", TextView.class);
    target.mHeaderLine = Utils.findRequiredView(source, R.id.myy_header_line, "field 'mHeaderLine'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_nestedScrollView, "field 'mScrollView'", NestedScrollView.class);
    // Only the container is bound here; the WebView that goes inside it is created by the
    // activity, not looked up.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_introduce_layout, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.myy_act_detail_location_layout, "method 'onClick'");
    locationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The header right view is wired like the others, but the activity's onClick has no case for
    // its id, so its clicks have no effect.
    view = Utils.findRequiredView(source, R.id.myy_header_right, "method 'onClick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The publish button also reaches the shared onClick, which branches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.myy_act_publish_publish, "method 'onClick'");
    publishView = view;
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
    PreviewActActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views from this layout.
    target.mBanner = null;
    target.mTitleTv = null;
    target.mMoneyTag = null;
    target.mMoneyTv = null;
    target.mLocationTv = null;
    target.mDistanceTv = null;
    target.mTimeTv = null;
    target.mOverTimeTv = null;
    target.mFamilyJoinTv = null;
    target.mFamilyLimitTv = null;
    target.mHeaderTv = null;
    target.mHeaderLine = null;
    target.mScrollView = null;
    target.mLinearLayout = null;

    // Each stored click view loses its listener before its reference is cleared, so no later click
    // reaches the unbound activity.
    locationLayoutView.setOnClickListener(null);
    locationLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
