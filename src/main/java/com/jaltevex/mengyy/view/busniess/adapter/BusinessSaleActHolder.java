/*
 * Fills one sale activity row with picture, title, city/area location and sold count, and passes
 * row taps to its adapter.
 */
package com.jaltevex.mengyy.view.busniess.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.BusinessMyActEntity;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class BusinessSaleActHolder extends BaseItemHolder<BusinessMyActEntity> {
    @BindView(R.id.myy_item_bs_sale_pic)
    RoundedImageView myyItemBsSalePic;
    @BindView(R.id.myy_item_bs_sale_title)
    TextView myyItemBsSaleTitle;
    @BindView(R.id.myy_item_bs_sale_address)
    TextView myyItemBsSaleAddress;
    @BindView(R.id.myy_item_bs_sale_total)
    TextView myyItemBsSaleTotal;

    /**
     * Entry from the last bindData. The listener reads it when tapped, so taps report the current
     * entry of a recycled row, or null if nothing was bound yet.
     */
    private BusinessMyActEntity entity;
    public BusinessSaleActHolder(View itemView, BusinessSaleActAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.dispatchItemClick(entity);
            }
        });
    }

    @Override
    public void bindData(BusinessMyActEntity entity) {
        // Stored first so the tap target follows each rebind. The sold label is the signup count
        // after a fixed prefix, e.g. 35 shows as 已售35.
        this.entity = entity;
        // 图片
        Glide.with(itemView.getContext())
                .load(ApiConfig.getImageUrl(entity.getHeadPic()))
                .apply(ApiConfig.applyImageOptions(null))
                .into(myyItemBsSalePic);
        // 标题
        myyItemBsSaleTitle.setText(entity.getTitle());
        // 位置
        myyItemBsSaleAddress.setText(entity.getCity() + "/" + entity.getArea());
        // 已售
        myyItemBsSaleTotal.setText("已售" + entity.getSignupNum());
    }
}
