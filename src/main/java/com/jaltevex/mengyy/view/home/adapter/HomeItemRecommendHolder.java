/*
 * Fills a recommended-item card from a HomeActivityEntity with the same title, cover, price or
 * status, sold count and tag chips as the business card, but routes taps by the entity's data
 * type. The constructor installs the fade-in and click listeners once, and bindData refreshes the
 * views on each bind because the holder is recycled across rows. bindData stores the entity in a
 * field that the click listener reads at tap time, so navigation follows the row bound last.
 */
package com.jaltevex.mengyy.view.home.adapter;

import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.jaltevex.mengyy.util.NumberFormatUtil;
import com.jaltevex.mengyy.module.bean.HomeActivityEntity;
import com.jaltevex.mengyy.view.act_detail.ActDetailActivity;
import com.jaltevex.mengyy.view.find.PlatformSpotDetailActivity;
import com.jaltevex.mengyy.view.playway.PlayWayDetailActivity;

public class HomeItemRecommendHolder extends BaseItemHolder<HomeActivityEntity> {

    @BindView(R.id.myy_item_home_image)
    ImageView mPhotoIv;
    @BindView(R.id.myy_item_home_title)
    TextView mTitleTv;
    @BindView(R.id.myy_item_home_sub_title)
    TextView mSubTitleTv;
    @BindView(R.id.myy_item_home_money)
    TextView mMoneyTv;
    @BindView(R.id.myy_item_tag)
    FlexboxLayout mTag;
    @BindView(R.id.myy_item_home_join_num)
    TextView mJoinNumTv;
    @BindView(R.id.myy_item_home_money_tag)
    View mMoneyTag;

    /**
     * Shared with the click listener, which reads it at tap time rather than capturing it at
     * construction.
     */
    private HomeActivityEntity entity;

    public HomeItemRecommendHolder(View itemView, HomeItemAdapter adapter) {
        super(itemView);
        // Needs the @BindView fields to be set already, which the base constructor must do before
        // returning.
        mPhotoIv.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Every attach starts a fresh 0 to 1 alpha animation over 1000 ms, so the image
                // fades in each time the row returns to the screen.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
                valueAnimator.setDuration(1000);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        mPhotoIv.setAlpha((Float) animation.getAnimatedValue());
                    }
                });
                valueAnimator.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Data type "3" has no detail page
                if ("1".equals(entity.getDataType())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putLong("id", entity.getId());
                    ((BaseActivity) v.getContext()).openActivity(bundle, PlatformSpotDetailActivity.class);
                } else if ("2".equals(entity.getDataType())) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("id", entity.getId());
                    ((BaseActivity) v.getContext()).openActivity(bundle, PlayWayDetailActivity.class);
                } else if ("3".equals(entity.getDataType())) {

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putLong("activity_id", entity.getId());
                    ((BaseActivity) v.getContext()).openActivity(bundle, ActDetailActivity.class);
                }


            }
        });
    }

    @Override
    public void bindData(HomeActivityEntity entity) {
        this.entity = entity;

        final RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(6)).centerCrop();
        mTitleTv.setText(entity.getTitle());
        mSubTitleTv.setText(entity.getSubTitle());

        // Sizing is posted with a 10 ms delay so the width is read after binding returns, when a
        // freshly created view has had a chance to be measured; the Glide load follows once the
        // new height is in place.
        mPhotoIv.postDelayed(new Runnable() {
            @Override
            public void run() {
//                计算控件高度，通过设置宽高比，从而设置高度
                final int height = (int) (mPhotoIv.getWidth() * 0.528f);
                ViewGroup.LayoutParams layoutParams = mPhotoIv.getLayoutParams();
                layoutParams.height = height;
                mPhotoIv.setLayoutParams(layoutParams);
                Glide.with(itemView.getContext())
                        .load(ApiConfig.getImageUrl(entity.getHeadPic()))
                        .apply(ApiConfig.applyImageOptions(requestOptions))
                        .into(mPhotoIv);
            }
        }, 10);

        // States "2" and "3" use normal grey text and hide the currency tag, and other non-null
        // states use bold money-coloured text; the typeface and colour are set in each of these
        // branches because a recycled holder keeps the previous row's styling.
        if (entity.getState() != null) {
            if ("2".equals(entity.getState())) {
//                已截止
                mMoneyTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mMoneyTag.setVisibility(View.GONE);
                mMoneyTv.setTextColor(itemView.getResources().getColor(R.color.text_level_3));
                mMoneyTv.setText("已截止报名");
            } else if ("3".equals(entity.getState())) {
                mMoneyTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mMoneyTag.setVisibility(View.GONE);
                mMoneyTv.setTextColor(itemView.getResources().getColor(R.color.text_level_3));
                mMoneyTv.setText("活动已结束");
            } else {
                mMoneyTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mMoneyTv.setTextColor(itemView.getResources().getColor(R.color.money_color));

                // For example, a cost of 0 shows the free label and hides the tag, while 25 is
                // passed to NumberFormatUtil and shows the tag.
                if (entity.getTicketCost() <= 0) {
                    mMoneyTag.setVisibility(View.GONE);
                    mMoneyTv.setText("免费");
                } else {
                    mMoneyTag.setVisibility(View.VISIBLE);
                    mMoneyTv.setText(NumberFormatUtil.formatDecimal(entity.getTicketCost()));
                }
            }
        } else {
            // A null state blanks the price line so no price from a previous row remains.
            mMoneyTag.setVisibility(View.GONE);
            mMoneyTv.setText("");
        }
        mJoinNumTv.setText("已售" + entity.getTotalJoin());

        // Chips from the previously bound row are removed before new ones are added.
        mTag.removeAllViews();
        if (!TextUtils.isEmpty(entity.getLikeReason())) {
            // The like-reason string uses "#,#" as its separator: "x#,#y#,#z" yields three chips,
            // and an empty or null string yields none.
            String[] tags = entity.getLikeReason().split("#,#");
            for (int i = 0; i < tags.length; i++) {
                TextView textView = new TextView(itemView.getContext());
                textView.setText(tags[i]);
                textView.setTextColor(itemView.getResources().getColor(R.color.color_white_FFFFFF));
                textView.setTextSize(10);
                textView.setPadding(4, 2, 4, 2);
                textView.setBackgroundColor(itemView.getResources().getColor(R.color.main_color));
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                // Margin and padding values are raw pixels, while setTextSize(10) is in sp.
                layoutParams.rightMargin = 10;
                textView.setLayoutParams(layoutParams);
                mTag.addView(textView);
            }
        }
    }
}
