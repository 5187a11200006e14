/*
 * Connects the views of the home user-item layout to the matching fields of a HomeItemUserHolder,
 * and later disconnects them. The constructor resolves each id beneath the source view, checks the
 * view against the field's type where one is given, and assigns it to the holder. unbind first
 * drops the target reference and then nulls every bound field. The two methods must run in that
 * order, and unbind only once per binding.
 */
package com.jaltevex.mengyy.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.RatingBar;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class HomeItemUserHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. null means the bindings are already cleared and makes
   * a repeated unbind throw.
   */
  private HomeItemUserHolder target;

  /**
   * This must run on the main thread, because it reads the view tree of source.
   */
  @UiThread
  public HomeItemUserHolder_ViewBinding(HomeItemUserHolder target, View source) {
    this.target = target;

    // A lookup fails with an error naming the field if the id is missing under source or the view
    // has another type. The description string is used only in that message.
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_avatar, "field 'mAvatarIv'", ImageView.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_nickname, "field 'mNickNameTv'", TextView.class);
    target.mSexIv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_sex, "field 'mSexIv'", ImageView.class);
    target.mPushTimeTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_time, "field 'mPushTimeTv'", TextView.class);
    target.mJoinNumTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_join, "field 'mJoinNumTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_title, "field 'mTitleTv'", TextView.class);
    target.mSubTitleTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_sub_title, "field 'mSubTitleTv'", TextView.class);
    target.mPhotoIv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_image, "field 'mPhotoIv'", ImageView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_date, "field 'mDateTv'", TextView.class);
    // mMoneyTag, mContainer, mMoneyLayout, mRecommend and mStar use the untyped lookup because
    // their fields are declared as plain View.
    target.mMoneyTag = Utils.findRequiredView(source, R.id.myy_item_home_money_tag, "field 'mMoneyTag'");
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_money, "field 'mMoneyTv'", TextView.class);
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_location, "field 'mLocationTv'", TextView.class);
    target.mFriendNumTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_join_num, "field 'mFriendNumTv'", TextView.class);
    target.mRecommndTag = Utils.findRequiredViewAsType(source, R.id.myy_item_spot_tag, "field 'mRecommndTag'", FlexboxLayout.class);
    target.mContainer = Utils.findRequiredView(source, R.id.myy_item_home_join_container, "field 'mContainer'");
    target.mMoneyLayout = Utils.findRequiredView(source, R.id.myy_item_home_money_layout, "field 'mMoneyLayout'");
    target.mRecommend = Utils.findRequiredView(source, R.id.myy_item_home_recommend, "field 'mRecommend'");
    target.mStar = Utils.findRequiredView(source, R.id.myy_item_home_star, "field 'mStar'");
    // RatingBar and RoundedImageView are the app's own widget classes. The layout must therefore
    // use those exact types under these ids, or the typed lookup fails.
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_rec_ratingbar, "field 'mRatingBar'", RatingBar.class);
    target.mJoinAvatarLayout = Utils.findRequiredViewAsType(source, R.id.myy_item_home_join_avatar_layout, "field 'mJoinAvatarLayout'", FrameLayout.class);
    target.mJoinAvatar1 = Utils.findRequiredViewAsType(source, R.id.myy_item_home_join_avatar1, "field 'mJoinAvatar1'", RoundedImageView.class);
    target.mJoinAvatar2 = Utils.findRequiredViewAsType(source, R.id.myy_item_home_join_avatar2, "field 'mJoinAvatar2'", RoundedImageView.class);
    target.mJoinAvatar3 = Utils.findRequiredViewAsType(source, R.id.myy_item_home_join_avatar3, "field 'mJoinAvatar3'", RoundedImageView.class);
    target.mJoinAvatar4 = Utils.findRequiredViewAsType(source, R.id.myy_item_home_join_avatar4, "field 'mJoinAvatar4'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemUserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder no longer references the item views, and using its view fields yields
    // null.
    target.mAvatarIv = null;
    target.mNickNameTv = null;
    target.mSexIv = null;
    target.mPushTimeTv = null;
    target.mJoinNumTv = null;
    target.mTitleTv = null;
    target.mSubTitleTv = null;
    target.mPhotoIv = null;
    target.mDateTv = null;
    target.mMoneyTag = null;
    target.mMoneyTv = null;
    target.mLocationTv = null;
    target.mFriendNumTv = null;
    target.mRecommndTag = null;
    target.mContainer = null;
    target.mMoneyLayout = null;
    target.mRecommend = null;
    target.mStar = null;
    target.mRatingBar = null;
    target.mJoinAvatarLayout = null;
    target.mJoinAvatar1 = null;
    target.mJoinAvatar2 = null;
    target.mJoinAvatar3 = null;
    target.mJoinAvatar4 = null;
  }
}
