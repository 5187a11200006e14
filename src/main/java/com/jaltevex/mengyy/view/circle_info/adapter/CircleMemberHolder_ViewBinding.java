/*
 * Connects CircleMemberHolder's avatar and three TextView fields to the row views with matching
 * ids; findRequiredViewAsType throws if a view is missing or has the wrong type. unbind sets all
 * four fields back to null.
 */
package com.jaltevex.mengyy.view.circle_info.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class CircleMemberHolder_ViewBinding implements Unbinder {
  private CircleMemberHolder target;

  @UiThread
  public CircleMemberHolder_ViewBinding(CircleMemberHolder target, View source) {
    this.target = target;

    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.myy_item_contract_avatar, "field 'mAvatarIv'", RoundedImageView.class);
    target.mNameIv = Utils.findRequiredViewAsType(source, R.id.myy_item_contract_name, "field 'mNameIv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.myy_item_contract_phone, "field 'mPhoneTv'", TextView.class);
    target.mActionTv = Utils.findRequiredViewAsType(source, R.id.myy_item_contract_action, "field 'mActionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMemberHolder target = this.target;
    // Only one unbind is allowed: the first call nulls target, so any later call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarIv = null;
    target.mNameIv = null;
    target.mPhoneTv = null;
    target.mActionTv = null;
  }
}
