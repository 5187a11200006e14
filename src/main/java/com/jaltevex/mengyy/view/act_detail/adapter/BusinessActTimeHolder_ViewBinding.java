/*
 * Attaches the time slot holder's four fields to views in its row and detaches them again in
 * unbind, which throws if it is called a second time.
 */
package com.jaltevex.mengyy.view.act_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class BusinessActTimeHolder_ViewBinding implements Unbinder {
  private BusinessActTimeHolder target;

  @UiThread
  public BusinessActTimeHolder_ViewBinding(BusinessActTimeHolder target, View source) {
    this.target = target;

    // The container is looked up as a plain View because only its background is changed; the other
    // three must be TextViews, or the lookup throws an exception naming the field.
    target.myyItemContainer = Utils.findRequiredView(source, R.id.myy_item_container, "field 'myyItemContainer'");
    target.myyItemTime = Utils.findRequiredViewAsType(source, R.id.myy_item_time, "field 'myyItemTime'", TextView.class);
    target.myyItemTimeRang = Utils.findRequiredViewAsType(source, R.id.myy_item_time_rang, "field 'myyItemTimeRang'", TextView.class);
    target.myyItemJoinNum = Utils.findRequiredViewAsType(source, R.id.myy_item_join_num, "field 'myyItemJoinNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessActTimeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myyItemContainer = null;
    target.myyItemTime = null;
    target.myyItemTimeRang = null;
    target.myyItemJoinNum = null;
  }
}
