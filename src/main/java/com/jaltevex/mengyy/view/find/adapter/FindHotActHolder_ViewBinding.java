/*
 * Binds FindHotActHolder's four view fields from its item layout and clears them again. The
 * constructor fails with the field name when a view is absent or of the wrong type; unbind nulls
 * the fields and the target, and calling it a second time throws IllegalStateException.
 */
package com.jaltevex.mengyy.view.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class FindHotActHolder_ViewBinding implements Unbinder {
  private FindHotActHolder target;

  @UiThread
  public FindHotActHolder_ViewBinding(FindHotActHolder target, View source) {
    this.target = target;

    // Each lookup is checked against the field's class, so both image ids must resolve to
    // RoundedImageView.
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.myy_item_find_hot_act_pic, "field 'mPicIv'", RoundedImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.myy_item_find_hot_act_title, "field 'mTitleTv'", TextView.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.myy_item_find_hot_act_avatar, "field 'mAvatarIv'", RoundedImageView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.myy_item_find_hot_act_date, "field 'mDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindHotActHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call sees null and throws.
    this.target = null;

    target.mPicIv = null;
    target.mTitleTv = null;
    target.mAvatarIv = null;
    target.mDateTv = null;
  }
}
