/*
 * Shows one activity entry in a list row: picture, city/area address, up to two type tags, price
 * and signup count. Row taps are passed to the adapter. A recycled holder gets bindData many
 * times, so each call rewrites every shown field, including tag visibility.
 */
package com.jaltevex.mengyy.view.busniess.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.BusinessActListEntity;
import com.jaltevex.mengyy.util.NumberFormatUtil;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class BusinessActHolder extends BaseItemHolder<BusinessActListEntity> {
    @BindView(R.id.myy_item_spot_pic)
    RoundedImageView mPicIv; // 图片
    @BindView(R.id.myy_item_spot_name)
    TextView mNameTv; // 名字
    @BindView(R.id.myy_item_home_money)
    TextView mMoneyTv; // 价格
    @BindView(R.id.myy_item_spot_address)
    TextView mAddressTv; // 地址
    @BindView(R.id.myy_item_spot_tag1)
    TextView mTag1Tv; // 标签1
    @BindView(R.id.myy_item_spot_tag2)
    TextView mTag2Tv; // 标签2

    @BindView(R.id.myy_item_spot_distance)
    TextView mDistanceTv; // 距离


    /**
     * Last bound entry. The click listener reads it at tap time, so a tap reports whichever entry
     * was bound most recently, or null before the first bind.
     */
    private BusinessActListEntity entity;


    public BusinessActHolder(View itemView, BusinessActAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.dispatchItemClick(entity);
            }
        });
    }

    @Override
    public void bindData(BusinessActListEntity entity) {
        // Stored for the click listener. The address below joins city and area with a slash, e.g.
        // city A and area B show as A/B, and a null part shows as the word null.
        this.entity = entity;
        // 图片
        Glide.with(itemView.getContext())
                .load(ApiConfig.getImageUrl(entity.getHeadPic()))
                .apply(ApiConfig.applyImageOptions(null))
                .into(mPicIv);
        // 地址
        mAddressTv.setText(entity.getCity() + "/" + entity.getArea());
        // 标签
        if (TextUtils.isEmpty(entity.getTypeName())) {
            // An empty or null tag hides its view. Both branches set visibility because a recycled
            // row may still carry the state of its previous entry.
            mTag1Tv.setVisibility(View.GONE);
        } else {
            mTag1Tv.setVisibility(View.VISIBLE);
            mTag1Tv.setText(entity.getTypeName());
        }
        if (TextUtils.isEmpty(entity.getTypePname())) {
            mTag2Tv.setVisibility(View.GONE);
        } else {
            mTag2Tv.setVisibility(View.VISIBLE);
            mTag2Tv.setText(entity.getTypePname());
        }

        // 价格
        mMoneyTv.setText(NumberFormatUtil.formatDecimal(entity.getAmountPrice()));
        // 报名人数
        mDistanceTv.setText("累计" + entity.getSignupNum() + "人报名");
    }
}
