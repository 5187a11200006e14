/*
 * Connects a GroupMembersItemHolder to its six row views by resource id and later drops those
 * references. Construction fills every field that the holder's click setup and bindData read.
 * unbind reverses this and may run only once.
 */
package com.jaltevex.mengyy.view.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class GroupMembersItemHolder_ViewBinding implements Unbinder {
  private GroupMembersItemHolder target;

  @UiThread
  public GroupMembersItemHolder_ViewBinding(GroupMembersItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class, so
    // the row layout must provide all six ids.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.myy_item_member_avatar, "field 'mAvatar'", RoundedImageView.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.myy_item_member_name, "field 'mNickname'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.myy_item_member_remark, "field 'mRemark'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.myy_item_member_sex, "field 'mSex'", ImageView.class);
    target.mSameFriend = Utils.findRequiredViewAsType(source, R.id.myy_item_member_same_friend, "field 'mSameFriend'", TextView.class);
    target.mAddBtn = Utils.findRequiredViewAsType(source, R.id.myy_item_member_add, "field 'mAddBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is cleared before the views, so a repeated unbind fails at once and does not null the
    // views a second time.
    GroupMembersItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mNickname = null;
    target.mRemark = null;
    target.mSex = null;
    target.mSameFriend = null;
    target.mAddBtn = null;
  }
}
