/*
 * Draws one RecommendSpotEntity as a spot row. It loads the head picture through
 * ApiConfig.getImageUrl with center crop, shows the name and spot, and forwards a tap on the whole
 * row to SelectAddressAdapter.onItemClicked.
 */
package com.jaltevex.mengyy.view.act_publish.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.RecommendSpotEntity;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class SelectAddressContentHolder extends BaseItemHolder<RecommendSpotEntity> {
    @BindView(R.id.myy_item_spot_pic)
    RoundedImageView mImageView;
    @BindView(R.id.myy_item_spot_name)
    TextView mNameTv;
    @BindView(R.id.myy_item_spot_address)
    TextView mAddressTv;

    private SelectAddressAdapter adapter;
    private RecommendSpotEntity entity;

    public SelectAddressContentHolder(View itemView, SelectAddressAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entity field is read at tap time, so after recycling the tap reports
                // whichever entry bindData set last.
                adapter.onItemClicked(entity);
            }
        });
    }

    @Override
    public void bindData(RecommendSpotEntity entity) {
        this.entity = entity;
        Glide.with(itemView.getContext())
                .load(ApiConfig.getImageUrl(entity.getHeadPic()))
                .apply(ApiConfig.applyImageOptions(null).centerCrop())
                .into(mImageView);
        // A null name or spot appears as the text null because of the empty-string concatenation.
        mNameTv.setText(entity.getName() + "");
        mAddressTv.setText(entity.getSpot() + "");
    }

}
