/*
 * Binds BusinessManagerActivity's view fields and its click handler to views in a layout, and
 * undoes that binding. The constructor looks up each id under a root view and stores the typed
 * view in the matching activity field. It sends clicks on the back header and on the scan-code
 * view to the one onViewClicked(View), which tells them apart by the view it receives. unbind may
 * run once, after construction; it nulls the activity's fields and removes both listeners, so the
 * views no longer hold the activity.
 */
package com.jaltevex.mengyy.view.busniess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind and null afterwards, which is how a second unbind is detected.
   */
  private BusinessManagerActivity target;

  /**
   * Kept only so unbind can detach its listener, because the activity has no field for this view.
   */
  private View headerBackView;

  private View scanCodeView;

  @UiThread
  public BusinessManagerActivity_ViewBinding(BusinessManagerActivity target) {
    // The window's decor view is the root, so ids are found anywhere in the activity's layout; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessManagerActivity_ViewBinding(final BusinessManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text only names the member in that error.
    target.myyBusinessManagerAvatar = Utils.findRequiredViewAsType(source, R.id.myy_business_manager_avatar, "field 'myyBusinessManagerAvatar'", RoundedImageView.class);
    target.myyBusinessManagerName = Utils.findRequiredViewAsType(source, R.id.myy_business_manager_name, "field 'myyBusinessManagerName'", TextView.class);
    target.myyBusinessManagerInfoLayout = Utils.findRequiredViewAsType(source, R.id.myy_business_manager_info_layout, "field 'myyBusinessManagerInfoLayout'", FrameLayout.class);
    target.myyBusinessManagerTotal = Utils.findRequiredViewAsType(source, R.id.myy_business_manager_total, "field 'myyBusinessManagerTotal'", TextView.class);
    target.myyBusinessManagerToday = Utils.findRequiredViewAsType(source, R.id.myy_business_manager_today, "field 'myyBusinessManagerToday'", TextView.class);
    target.myyBusinessManagerActs = Utils.findRequiredViewAsType(source, R.id.myy_business_manager_acts, "field 'myyBusinessManagerActs'", TextView.class);
    target.myyBusinessManagerActList = Utils.findRequiredViewAsType(source, R.id.myy_business_manager_act_list, "field 'myyBusinessManagerActList'", RecyclerView.class);
    target.myyBusinessManagerRefresh = Utils.findRequiredViewAsType(source, R.id.myy_business_manager_refresh, "field 'myyBusinessManagerRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onViewClicked'");
    headerBackView = view;
    // ButterKnife's debouncing listener ignores a repeat click that comes in the same main-thread
    // cycle, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_business_manager_scan_code, "method 'onViewClicked'");
    scanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessManagerActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myyBusinessManagerAvatar = null;
    target.myyBusinessManagerName = null;
    target.myyBusinessManagerInfoLayout = null;
    target.myyBusinessManagerTotal = null;
    target.myyBusinessManagerToday = null;
    target.myyBusinessManagerActs = null;
    target.myyBusinessManagerActList = null;
    target.myyBusinessManagerRefresh = null;

    headerBackView.setOnClickListener(null);
    headerBackView = null;
    scanCodeView.setOnClickListener(null);
    scanCodeView = null;
  }
}
