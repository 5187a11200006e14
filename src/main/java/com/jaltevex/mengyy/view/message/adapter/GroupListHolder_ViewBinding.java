/*
 * Connects a GroupListHolder to its avatar, name and member-count views by resource id, and later
 * releases them. The constructor fills the holder's fields, and unbind may run only once after
 * that.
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

public class GroupListHolder_ViewBinding implements Unbinder {
  private GroupListHolder target;

  @UiThread
  public GroupListHolder_ViewBinding(GroupListHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another class, so the
    // layout must contain all three ids.
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.myy_item_group_avatar, "field 'mAvatarIv'", RoundedImageView.class);
    target.mNameIv = Utils.findRequiredViewAsType(source, R.id.myy_item_group_name, "field 'mNameIv'", TextView.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.myy_item_group_number, "field 'mNumberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupListHolder target = this.target;
    // Target is cleared before the views are nulled, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarIv = null;
    target.mNameIv = null;
    target.mNumberTv = null;
  }
}
