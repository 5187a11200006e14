/*
 * Binds a HomeActivityEntity to a home-feed card and sends taps on that card to the matching
 * detail screens. The constructor sizes the cover, adds a one-second fade-in, and installs three
 * click listeners. Those listeners read the activity field, so they depend on bindData having run
 * first. bindData fills in the title, publisher line, price state, date and up to four participant
 * avatars. Because holders are reused by the RecyclerView, it first resets the views whose state a
 * previous entity may have changed.
 */
package com.jaltevex.mengyy.view.home.adapter;

import android.animation.ValueAnimator;
import android.app.Activity;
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
import com.google.android.flexbox.FlexboxLayout;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.util.DeviceUtil;
import com.jaltevex.mengyy.util.NumberFormatUtil;
import com.jaltevex.mengyy.module.bean.HomeActivityEntity;
import com.jaltevex.mengyy.view.act_detail.ActDetailActivity;
import com.jaltevex.mengyy.view.act_detail.JoinMembersActivity;
import com.jaltevex.mengyy.view.find.SpotDetailActivity;
import com.jaltevex.mengyy.view.playway.PlayWayDetailActivity;
import com.jaltevex.mengyy.view.user_index.FriendInfoActivity;
import com.jaltevex.mengyy.widget.RatingBar;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeItemUserHolder extends BaseItemHolder<HomeActivityEntity> {

    @BindView(R.id.myy_item_home_nickname)
    TextView mNickNameTv;
    @BindView(R.id.myy_item_home_sex)
    ImageView mSexIv;
    @BindView(R.id.myy_item_home_time)
    TextView mPushTimeTv;
    @BindView(R.id.myy_item_home_join)
    TextView mJoinNumTv;
    @BindView(R.id.myy_item_home_title)
    TextView mTitleTv;
    @BindView(R.id.myy_item_home_sub_title)
    TextView mSubTitleTv;
    @BindView(R.id.myy_item_home_image)
    ImageView mPhotoIv;
    @BindView(R.id.myy_item_home_avatar)
    ImageView mAvatarIv;
    @BindView(R.id.myy_item_home_date)
    TextView mDateTv;
    @BindView(R.id.myy_item_home_money)
    TextView mMoneyTv;
    @BindView(R.id.myy_item_home_money_tag)
    View mMoneyTag;
    @BindView(R.id.myy_item_home_location)
    TextView mLocationTv;
    @BindView(R.id.myy_item_home_join_num)
    TextView mFriendNumTv;
    @BindView(R.id.myy_item_spot_tag)
    FlexboxLayout mRecommndTag;
    @BindView(R.id.myy_item_home_join_container)
    View mContainer;
    @BindView(R.id.myy_item_home_money_layout)
    View mMoneyLayout;
    @BindView(R.id.myy_item_home_recommend)
    View mRecommend;
    @BindView(R.id.myy_item_home_star)
    View mStar;
    @BindView(R.id.myy_act_detail_rec_ratingbar)
    RatingBar mRatingBar;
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
     * Holds the entity from the latest bindData call. The listeners read it at tap time, so after
     * a recycled holder is rebound they act on the new entity.
     */
    private HomeActivityEntity activity;
    private String numberFormat = "#,#";

    /**
     * The view's context is cast to Activity to get the screen width, and to BaseActivity in each
     * click handler, so it must be both.
     */
    public HomeItemUserHolder(final View view, HomeItemAdapter presenter) {
        super(view);
        // Cover spans the screen width with a fixed aspect ratio
        int width = DeviceUtil.getScreenWidth((Activity) view.getContext());
        ViewGroup.LayoutParams params = mPhotoIv.getLayoutParams();
        // For example, a 1080 px wide screen gives a height of 1080 * 0.528 = 570.24, which is
        // truncated to 570 px.
        params.height = (int) (width * 0.528f);
        params.width = width;
        mPhotoIv.setLayoutParams(params);
        // The fade runs each time the cover is attached to a window. Alpha animates from 0 to 1
        // over 1000 ms, and detaching does nothing.
        mPhotoIv.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                ValueAnimator animator = ValueAnimator.ofFloat(0, 1f);
                animator.setDuration(1000);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // ofFloat produces Float values, so this cast holds.
                        mPhotoIv.setAlpha((Float) animation.getAnimatedValue());
                    }
                });
                animator.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Routing by data type: "1" opens the spot detail with type 1, "2" opens the
                // play-way detail, and "3" does nothing. Any other value, including null, opens
                // the activity detail keyed by activity_id.
                if ("1".equals(activity.getDataType())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putLong("id", activity.getId());
                    ((BaseActivity) view.getContext()).openActivity(bundle, SpotDetailActivity.class);
                } else if ("2".equals(activity.getDataType())) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("id", activity.getId());
                    ((BaseActivity) view.getContext()).openActivity(bundle, PlayWayDetailActivity.class);
                } else if (!("3".equals(activity.getDataType()))) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("activity_id", activity.getId());
                    ((BaseActivity) view.getContext()).openActivity(bundle, ActDetailActivity.class);
                }
            }
        });
        // Tapping the participant strip opens the member list for this activity's id.
        mContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("activity_id", activity.getId());
                ((BaseActivity) view.getContext()).openActivity(bundle, JoinMembersActivity.class);
            }
        });
        // Tapping the avatar opens the publisher's profile, passing their user token and type "3".
        mAvatarIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("token", activity.getUserToken());
                bundle.putString("type", "3");
                ((BaseActivity) view.getContext()).openActivity(bundle, FriendInfoActivity.class);
            }
        });
    }

    /**
     * The order of steps matters. The sex icon and action label set first are overwritten further
     * down for the official publisher and for unknown friend types. getUserSex, getAction and
     * getPubType are dereferenced directly, so each must be non-null.
     */
    @Override
    public void bindData(HomeActivityEntity activity) {
        this.activity = activity;
        // The cover gets 6 px rounded corners and a center crop. These options go through
        // ApiConfig.applyImageOptions like the avatar's options do.
        RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(6)).centerCrop();
        mTitleTv.setText(activity.getTitle());
        mSubTitleTv.setText(activity.getSubTitle());
        mPushTimeTv.setVisibility(View.VISIBLE);
        mPushTimeTv.setText(DateUtil.formatRelativeTime(activity.getPubTime()));
        // 加载头像
        Glide.with(itemView.getContext()).load(ApiConfig.getImageUrl(activity.getUserLogo())).apply(ApiConfig.applyImageOptions(null).circleCrop()).into(mAvatarIv);
        // 封面
        Glide.with(itemView.getContext()).load(ApiConfig.getImageUrl(activity.getHeadPic())).apply(ApiConfig.applyImageOptions(mRequestOptions)).into(mPhotoIv);
        // "1" and "2" each select their own icon; any other value clears the image.
        if (activity.getUserSex().equals("1")) {
            mSexIv.setImageResource(R.mipmap.icon_myy_home_nanxing);
        } else if (activity.getUserSex().equals("2")) {
            mSexIv.setImageResource(R.mipmap.icon_myy_home_nvxing);
        } else {
            mSexIv.setImageDrawable(null);
        }
        // "1" gives the "started the activity" label, and any other value gives "joined the
        // activity".
        if (activity.getAction().equals("1")) {
            mJoinNumTv.setText("发起了活动");
        } else {
            mJoinNumTv.setText("参与了活动");
        }
        // The colour is reset here because only the official-publisher branch changes it, and a
        // reused card may still carry that colour.
        mNickNameTv.setTextColor(itemView.getResources().getColor(R.color.text_level_1));
        // Publisher type "1" picks the name by friend type. "2" is the official account. Any other
        // value uses the user name and sets the sex icon again.
        if (activity.getPubType().equals("1")) {
            // An empty or null friend type shows the user name, as do "0", "1" and "3". "2" joins
            // the circle name and circle user name with no separator. Any other value renders as
            // the official account.
            if (TextUtils.isEmpty(activity.getFriendType())) {
                mNickNameTv.setText(activity.getUserName());
            } else {
                if (activity.getFriendType().equals("1")) {
                    mNickNameTv.setText(activity.getUserName());
                } else if (activity.getFriendType().equals("2")) {
                    mNickNameTv.setText(activity.getCoterieName() + activity.getCoterieUserName());
                } else if (activity.getFriendType().equals("3")) {
                    mNickNameTv.setText(activity.getUserName());
                } else if (activity.getFriendType().equals("0")) {
                    mNickNameTv.setText(activity.getUserName());
                } else {
                    mNickNameTv.setText("示例应用官方");
                    // For example, a total join of 12 gives "12人参与了活动".
                    mJoinNumTv.setText(activity.getTotalJoin() + "人参与了活动");
                    mSexIv.setImageResource(R.mipmap.icon_myy_home_huangguan);
                }
            }
            // When the remark flag is "1", the friend remark replaces whatever name the
            // friend-type branch chose.
            if ((activity.getIsFriendRemark() != null) && activity.getIsFriendRemark().equals("1")) {
                mNickNameTv.setText(activity.getFriendRemark());
            }
        } else if (activity.getPubType().equals("2")) {
            mNickNameTv.setText("示例应用官方");
            // Only here does the name take the main colour; other branches use text_level_1.
            mNickNameTv.setTextColor(itemView.getResources().getColor(R.color.main_color));
            mJoinNumTv.setText(activity.getTotalJoin() + "人参与了活动");
            mSexIv.setImageResource(R.mipmap.icon_myy_home_huangguan);
        } else {
            mNickNameTv.setText(activity.getUserName());
            mNickNameTv.setTextColor(itemView.getResources().getColor(R.color.text_level_1));
            mJoinNumTv.setText("参与了活动");
            if (activity.getUserSex().equals("1")) {
                mSexIv.setImageResource(R.mipmap.icon_myy_home_nanxing);
            } else if (activity.getUserSex().equals("2")) {
                mSexIv.setImageResource(R.mipmap.icon_myy_home_nvxing);
            } else {
                mSexIv.setImageDrawable(null);
            }
        }
        // States "2" (registration closed) and "3" (ended) show grey normal text with the tag
        // hidden. Any other state shows the price in bold.
        mMoneyLayout.setVisibility(View.VISIBLE);
        if ("2".equals(activity.getState())) {
            mMoneyTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mMoneyTag.setVisibility(View.GONE);
            mMoneyTv.setTextColor(itemView.getResources().getColor(R.color.text_level_3));
            mMoneyTv.setText("已截止报名");
        } else if ("3".equals(activity.getState())) {
            mMoneyTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mMoneyTag.setVisibility(View.GONE);
            mMoneyTv.setTextColor(itemView.getResources().getColor(R.color.text_level_3));
            mMoneyTv.setText("活动已结束");
        } else {
            mMoneyTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mMoneyTv.setTextColor(itemView.getResources().getColor(R.color.money_color));
            // A cost of 0 or less reads as free with the tag hidden. For example, a cost of 25.5
            // shows the tag plus NumberFormatUtil's formatting of 25.5.
            if (activity.getTicketCost() <= 0) {
                mMoneyTag.setVisibility(View.GONE);
                mMoneyTv.setText("免费");
            } else {
                mMoneyTag.setVisibility(View.VISIBLE);
                mMoneyTv.setText(NumberFormatUtil.formatDecimal(activity.getTicketCost()));
            }
        }
        // This holder always shows the participant strip and hides the recommend view, which
        // undoes any state left on a reused card.
        mContainer.setVisibility(View.VISIBLE);
        mRecommend.setVisibility(View.GONE);
        List<String> signUp = activity.getSignUps();
        // For example, a friend join count of 3 shows "等3位朋友参与".
        mFriendNumTv.setText("等" + activity.getFriendJoin() + "位朋友参与");
        mDateTv.setText(DateUtil.formatSmartDate(activity.getBeginTime()));
        ArrayList<ImageView> imageViews = new ArrayList<>();
        // Clearing stops earlier avatar requests for these slots and blanks them, so stale faces
        // from a previous entity do not remain.
        Glide.with(itemView.getContext()).clear(mJoinAvatar1);
        Glide.with(itemView.getContext()).clear(mJoinAvatar2);
        Glide.with(itemView.getContext()).clear(mJoinAvatar3);
        Glide.with(itemView.getContext()).clear(mJoinAvatar4);
        mJoinAvatar1.setImageDrawable(null);
        mJoinAvatar2.setImageDrawable(null);
        mJoinAvatar3.setImageDrawable(null);
        mJoinAvatar4.setImageDrawable(null);
        imageViews.add(mJoinAvatar1);
        imageViews.add(mJoinAvatar2);
        imageViews.add(mJoinAvatar3);
        imageViews.add(mJoinAvatar4);
        // A null list leaves all four slots blank. Because this return ends the method, any code
        // added below runs only when sign-ups exist.
        if (signUp == null)
            return;
        // At most four participant avatars are shown
        for (int i = 0, num = signUp.size() > 4 ? 4 : signUp.size(); i < num; i++) {
            // Slots fill in order. For example, 6 sign-ups load the first four URLs, while 2
            // sign-ups fill slots 1 and 2 and leave slots 3 and 4 cleared.
            Glide.with(itemView.getContext()).load(ApiConfig.getImageUrl(signUp.get(i))).apply(ApiConfig.applyImageOptions(null).centerCrop()).into(imageViews.get(i));
        }
    }
}
