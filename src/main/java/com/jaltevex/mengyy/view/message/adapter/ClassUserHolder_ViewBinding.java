/*
 * Butter Knife binding for ClassUserHolder: the constructor looks up the avatar, name, phone and
 * action views in the row by id and requires each one to exist with the declared type, and unbind
 * nulls them and rejects a second call.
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

public class ClassUserHolder_ViewBinding implements Unbinder {
  private ClassUserHolder target;

  @UiThread
  public ClassUserHolder_ViewBinding(ClassUserHolder target, View source) {
    this.target = target;

    // RoundedImageView is the project's own widget, so the layout must declare that class at this
    // id for the type check to pass.
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.myy_item_contract_avatar, "field 'mAvatarIv'", RoundedImageView.class);
    target.mNameIv = Utils.findRequiredViewAsType(source, R.id.myy_item_contract_name, "field 'mNameIv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.myy_item_contract_phone, "field 'mPhoneTv'", TextView.class);
    target.mActionTv = Utils.findRequiredViewAsType(source, R.id.myy_item_contract_action, "field 'mActionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the field be cleared before the holder's views are
    // released.
    ClassUserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarIv = null;
    target.mNameIv = null;
    target.mPhoneTv = null;
    target.mActionTv = null;
  }
}
