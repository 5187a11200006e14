/*
 * Wires every view field of an OfficialPartnerHolder to the views in its card layout and can later
 * release them. The constructor looks each one up by id in the source view; findRequiredViewAsType
 * also checks the view's class, while findRequiredView does not, which fits mMoneyTag and
 * mContainer being plain View fields. unbind nulls every field it set, so bindData cannot run on
 * that holder afterwards.
 */
package com.jaltevex.mengyy.view.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class OfficialPartnerHolder_ViewBinding implements Unbinder {
  private OfficialPartnerHolder target;

  @UiThread
  public OfficialPartnerHolder_ViewBinding(OfficialPartnerHolder target, View source) {
    this.target = target;

    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_avatar, "field 'mAvatarIv'", ImageView.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_nickname, "field 'mNickNameTv'", TextView.class);
    target.mPushTimeTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_time, "field 'mPushTimeTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_title, "field 'mTitleTv'", TextView.class);
    target.mPhotoIv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_image, "field 'mPhotoIv'", ImageView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_date, "field 'mDateTv'", TextView.class);
    target.mMoneyTag = Utils.findRequiredView(source, R.id.myy_item_home_money_tag, "field 'mMoneyTag'");
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_money, "field 'mMoneyTv'", TextView.class);
    target.mFriendNumTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_join_num, "field 'mFriendNumTv'", TextView.class);
    target.mContainer = Utils.findRequiredView(source, R.id.myy_item_home_join_container, "field 'mContainer'");
    target.mJoinAvatarLayout = Utils.findRequiredViewAsType(source, R.id.myy_item_home_join_avatar_layout, "field 'mJoinAvatarLayout'", FrameLayout.class);
    target.mJoinAvatar1 = Utils.findRequiredViewAsType(source, R.id.myy_item_home_join_avatar1, "field 'mJoinAvatar1'", RoundedImageView.class);
    target.mJoinAvatar2 = Utils.findRequiredViewAsType(source, R.id.myy_item_home_join_avatar2, "field 'mJoinAvatar2'", RoundedImageView.class);
    target.mJoinAvatar3 = Utils.findRequiredViewAsType(source, R.id.myy_item_home_join_avatar3, "field 'mJoinAvatar3'", RoundedImageView.class);
    target.mJoinAvatar4 = Utils.findRequiredViewAsType(source, R.id.myy_item_home_join_avatar4, "field 'mJoinAvatar4'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialPartnerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws the already-cleared exception instead of
    // repeating the work.
    this.target = null;

    // Each field set in the constructor is cleared here, so the holder no longer keeps references
    // to the card's views.
    target.mAvatarIv = null;
    target.mNickNameTv = null;
    target.mPushTimeTv = null;
    target.mTitleTv = null;
    target.mPhotoIv = null;
    target.mDateTv = null;
    target.mMoneyTag = null;
    target.mMoneyTv = null;
    target.mFriendNumTv = null;
    target.mContainer = null;
    target.mJoinAvatarLayout = null;
    target.mJoinAvatar1 = null;
    target.mJoinAvatar2 = null;
    target.mJoinAvatar3 = null;
    target.mJoinAvatar4 = null;
  }
}
