/*
 * Attaches the member holder's six fields to views found by id in its row, and unbind nulls them
 * along with the target so the holder no longer references them.
 */
package com.jaltevex.mengyy.view.act_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class JoinMembersItemHolder_ViewBinding implements Unbinder {
  private JoinMembersItemHolder target;

  @UiThread
  public JoinMembersItemHolder_ViewBinding(JoinMembersItemHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is absent or the view is
    // not of the given class, so a layout change fails at binding rather than on first use.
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
    JoinMembersItemHolder target = this.target;
    // A second unbind finds target already null and throws.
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
