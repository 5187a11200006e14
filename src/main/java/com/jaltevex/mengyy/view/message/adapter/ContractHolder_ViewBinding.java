/*
 * Fills ContractHolder's avatar, name and signature fields from the row layout, checking each
 * view's type, and clears them again in unbind. No listeners are set here, because the holder
 * handles its own row click.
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

public class ContractHolder_ViewBinding implements Unbinder {
  private ContractHolder target;

  @UiThread
  public ContractHolder_ViewBinding(ContractHolder target, View source) {
    this.target = target;

    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.myy_item_contract_avatar, "field 'mAvatarIv'", RoundedImageView.class);
    target.mNameIv = Utils.findRequiredViewAsType(source, R.id.myy_item_contract_name, "field 'mNameIv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.myy_item_contract_phone, "field 'mPhoneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractHolder target = this.target;
    // A cleared target means unbind already ran, so a repeated call fails loudly instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarIv = null;
    target.mNameIv = null;
    target.mPhoneTv = null;
  }
}
