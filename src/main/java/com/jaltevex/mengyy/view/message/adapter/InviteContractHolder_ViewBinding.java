/*
 * Connects an InviteContractHolder to its avatar, name, phone and action views by id, and later
 * drops those references; unbind may run only once after construction.
 */
package com.jaltevex.mengyy.view.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class InviteContractHolder_ViewBinding implements Unbinder {
  private InviteContractHolder target;

  @UiThread
  public InviteContractHolder_ViewBinding(InviteContractHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another class, so the
    // contact row layout must contain all four ids.
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.myy_item_contract_avatar, "field 'mAvatarIv'", RoundedImageView.class);
    target.mNameIv = Utils.findRequiredViewAsType(source, R.id.myy_item_contract_name, "field 'mNameIv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.myy_item_contract_phone, "field 'mPhoneTv'", TextView.class);
    target.mActionTv = Utils.findRequiredViewAsType(source, R.id.myy_item_contract_action, "field 'mActionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteContractHolder target = this.target;
    // Clearing target before the views makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarIv = null;
    target.mNameIv = null;
    target.mPhoneTv = null;
    target.mActionTv = null;
  }
}
