/*
 * Shows one hot activity as a card with a cover picture, a title, the user's avatar and a
 * formatted update date. bindData stores the entry in activity, which the click handler from the
 * constructor reads at click time. Entries with bizType "99" open GoodDetailActivity directly;
 * every other type goes to FindHotActAdapter.notifyItemClick, where FindHeaderHolder decides what
 * opens.
 */
package com.jaltevex.mengyy.view.find.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.module.bean.FindDataSetEntity;
import com.jaltevex.mengyy.view.shop.GoodDetailActivity;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class FindHotActHolder extends BaseItemHolder<FindDataSetEntity.FindHomeHotActivity> {
    @BindView(R.id.myy_item_find_hot_act_pic)
    RoundedImageView mPicIv;
    @BindView(R.id.myy_item_find_hot_act_title)
    TextView mTitleTv;
    @BindView(R.id.myy_item_find_hot_act_avatar)
    RoundedImageView mAvatarIv;
    @BindView(R.id.myy_item_find_hot_act_date)
    TextView mDateTv;

    /**
     * Replaced on every bind, so a recycled holder's click always refers to the entry it currently
     * shows.
     */
    private FindDataSetEntity.FindHomeHotActivity activity;

    public FindHotActHolder(View root, FindHotActAdapter adapter) {
        super(root);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calling equals on the literal means a null bizType does not throw here and is
                // passed on to the adapter.
                if("99".equals(activity.getBizType())){//商城商品
                    ((BaseActivity)root.getContext()).openActivity(null, GoodDetailActivity.class);
                }else{
                    adapter.notifyItemClick(activity);
                }
            }
        });
    }

    @Override
    public void bindData(FindDataSetEntity.FindHomeHotActivity data) {
        activity = data;
        Glide.with(itemView.getContext())
                .load(ApiConfig.getImageUrl(activity.getHeadPic()))
                .apply(ApiConfig.applyImageOptions(null).centerCrop())
                .into(mPicIv);

        // Concatenating with "" shows a null title as "null".
        mTitleTv.setText(activity.getTitle()+"");

        // The avatar loads with the same centre-crop options as the cover picture.
        Glide.with(itemView.getContext())
                .load(ApiConfig.getImageUrl(activity.getUserLogo()))//用户头像
                .apply(ApiConfig.applyImageOptions(null).centerCrop())
                .into(mAvatarIv);
        // The date text comes from DateUtil.formatDateWithWeekday applied to the entry's update
        // time.
        mDateTv.setText(DateUtil.formatDateWithWeekday(activity.getUpdateTime()));
    }
}
