/*
 * Draws one activity card: the poster's avatar and name, the publish time, a title built from spot
 * name and activity title, a cover image, the price or a closed state, the start date, and up to
 * four avatars of people who signed up. Tapping the card opens the activity detail screen and
 * tapping the join area opens the member list, both passing the bound entity's id as activity_id.
 * Holders are reused for other rows, so bindData resets each view it touches, including typeface,
 * tag visibility and avatar slots, before filling it from the new entity.
 */
package com.jaltevex.mengyy.view.find.adapter;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.module.bean.HomeActivityEntity;
import com.jaltevex.mengyy.view.act_detail.ActDetailActivity;
import com.jaltevex.mengyy.view.act_detail.JoinMembersActivity;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class OfficialPartnerHolder extends BaseItemHolder<HomeActivityEntity> {
    /**
     * Set by bindData and read by both click listeners when a tap happens.
     */
    private HomeActivityEntity entity;

    @BindView(R.id.myy_item_home_avatar)
    ImageView mAvatarIv;
    @BindView(R.id.myy_item_home_nickname)
    TextView mNickNameTv;
    @BindView(R.id.myy_item_home_time)
    TextView mPushTimeTv;
    @BindView(R.id.myy_item_home_title)
    TextView mTitleTv;
    @BindView(R.id.myy_item_home_image)
    ImageView mPhotoIv;
    @BindView(R.id.myy_item_home_date)
    TextView mDateTv;
    @BindView(R.id.myy_item_home_money_tag)
    View mMoneyTag;
    @BindView(R.id.myy_item_home_money)
    TextView mMoneyTv;
    @BindView(R.id.myy_item_home_join_num)
    TextView mFriendNumTv;
    @BindView(R.id.myy_item_home_join_container)
    View mContainer;
    @BindView(R.id.myy_item_home_join_avatar_layout)
    FrameLayout mJoinAvatarLayout;
    @BindView(R.id.myy_item_home_join_avatar1)
    RoundedImageView mJoinAvatar1;
    @BindView(R.id.myy_item_home_join_avatar2)
    RoundedImageView mJoinAvatar2;
    @BindView(R.id.myy_item_home_join_avatar3)
    RoundedImageView mJoinAvatar3;
    @BindView(R.id.myy_item_home_join_avatar4)
    RoundedImageView mJoinAvatar4;

    /**
     * Both listeners cast the row's context to BaseActivity, so the list must be shown inside one.
     * mContainer is used right after super(view), so the views must already be bound when that
     * call returns.
     */
    public OfficialPartnerHolder(View view, OfficialPartnerAdapter adapter) {
        super(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("activity_id", entity.getId());
                ((BaseActivity) view.getContext()).openActivity(bundle, ActDetailActivity.class);
            }
        });
        mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("activity_id", entity.getId());
                ((BaseActivity) view.getContext()).openActivity(bundle, JoinMembersActivity.class);
            }
        });
    }

    @Override
    public void bindData(HomeActivityEntity data) {
        entity = data;
        // Rounded corners of 6 px with a center crop, used for the cover image that the posted
        // task loads.
        final RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(6)).centerCrop();
        Glide.with(itemView.getContext())
                .load(ApiConfig.getImageUrl(data.getUserLogo()))
                .apply(ApiConfig.applyImageOptions(null).circleCrop())
                .into(mAvatarIv);

        List<String> signUps = data.getSignUps();
        // Loads still running for an earlier row are cancelled, so they cannot fill a slot later.
        Glide.with(itemView.getContext()).clear(mJoinAvatar1);
        Glide.with(itemView.getContext()).clear(mJoinAvatar2);
        Glide.with(itemView.getContext()).clear(mJoinAvatar3);
        Glide.with(itemView.getContext()).clear(mJoinAvatar4);
        if (signUps != null && signUps.size() != 0) {
            // The join count is placed inside a fixed phrase; the same text is set again further
            // down for every card, with or without sign-ups.
            mFriendNumTv.setText("等" + data.getFriendJoin() + "位朋友参与");
            mDateTv.setText(DateUtil.formatSmartDate(data.getBeginTime()));

            ArrayList<ImageView> avatarList = new ArrayList<>();
            mJoinAvatar1.setImageDrawable(null);
            mJoinAvatar2.setImageDrawable(null);
            mJoinAvatar3.setImageDrawable(null);
            mJoinAvatar4.setImageDrawable(null);
            avatarList.add(mJoinAvatar1);
            avatarList.add(mJoinAvatar2);
            avatarList.add(mJoinAvatar3);
            avatarList.add(mJoinAvatar4);

            // At most four avatars are loaded: 6 sign-ups fill all four slots, while 2 fill the
            // first two and leave slots 3 and 4 empty.
            int size = signUps.size() > 4 ? 4 : signUps.size();
            for (int i = 0; i < size; i++) {
                Glide.with(itemView.getContext())
                        .load(ApiConfig.getImageUrl(signUps.get(i)))
                        .apply(ApiConfig.applyImageOptions(null).centerCrop())
                        .into(avatarList.get(i));
            }
        } else {
            // No sign-ups: empty every slot so a recycled card shows no avatars from an earlier row.
            mJoinAvatar1.setImageDrawable(null);
            mJoinAvatar2.setImageDrawable(null);
            mJoinAvatar3.setImageDrawable(null);
            mJoinAvatar4.setImageDrawable(null);
        }
        // The cover height follows its measured width, so the work is posted 10 ms later instead
        // of being done during bind; a width of 1000 px gives a height of 528 px before the image
        // loads.
        mPhotoIv.postDelayed(new Runnable() {
            @Override
            public void run() {
                int height = (int) (mPhotoIv.getWidth() * 0.528f);
                ViewGroup.LayoutParams params = mPhotoIv.getLayoutParams();
                params.height = height;
                mPhotoIv.setLayoutParams(params);

                Glide.with(itemView.getContext())
                        .load(ApiConfig.getImageUrl(data.getHeadPic()))
                        .apply(ApiConfig.applyImageOptions(options))
                        .into(mPhotoIv);
            }
        }, 10);

        // The name depends on the friend type: empty, "1" and "3" show the user name, "2" joins
        // getCoterieName and getCoterieUserName with no separator, and any other value shows a
        // fixed label.
        if (TextUtils.isEmpty(data.getFriendType())) {
            mNickNameTv.setText(data.getUserName());
        } else if ("1".equals(data.getFriendType())) {
            mNickNameTv.setText(data.getUserName());
        } else if ("2".equals(data.getFriendType())) {
            mNickNameTv.setText(data.getCoterieName() + data.getCoterieUserName());
        } else if ("3".equals(data.getFriendType())) {
            mNickNameTv.setText(data.getUserName());
        } else {
            mNickNameTv.setText("示例官方");
        }
        mPushTimeTv.setText(DateUtil.formatRelativeTime(data.getPubTime()));
        mFriendNumTv.setText("等" + data.getFriendJoin() + "位朋友参与");
        String hotspot = data.getSpotName();
        String title = data.getTitle();
        // For spot Park and title Picnic the title reads Park | Picnic.
        mTitleTv.setText(hotspot + " | " + title);
        // The typeface is reset to normal first because a recycled card may still be bold from an
        // open activity.
        mMoneyTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        //活动状态：2，报名截止 3、活动结束
        if ("2".equals(data.getState())) {
            mMoneyTag.setVisibility(View.GONE);
            mMoneyTv.setTextColor(itemView.getResources().getColor(R.color.text_level_3));
            mMoneyTv.setText("报名已截止");
        } else if ("3".equals(data.getState())) {
            mMoneyTag.setVisibility(View.GONE);
            mMoneyTv.setTextColor(itemView.getResources().getColor(R.color.text_level_3));
            mMoneyTv.setText("活动结束");
        } else {
            // Any state other than 2 or 3 shows the price in bold: a cost of 0 or less shows the
            // free label without the tag, and a cost of 50 shows the tag and the text 50.
            mMoneyTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mMoneyTv.setTextColor(itemView.getResources().getColor(R.color.money_color));
            if (data.getTicketCost() <= 0) {
                mMoneyTag.setVisibility(View.GONE);
                mMoneyTv.setText("免费");
            } else {
                mMoneyTag.setVisibility(View.VISIBLE);
                mMoneyTv.setText(data.getTicketCost() + "");
            }
        }
        // The start date is set here for every card, so it is filled even when there are no
        // sign-ups.
        mDateTv.setText(DateUtil.formatSmartDate(data.getBeginTime()));
    }

}
