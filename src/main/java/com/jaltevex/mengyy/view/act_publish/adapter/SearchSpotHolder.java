/*
 * Displays one HotSpotEntity row: bindData loads its head picture through ApiConfig.getImageUrl
 * with center crop and fills the name and spot texts, and a tap on the row is passed to the owning
 * SearchSpotAdapter.
 */
package com.jaltevex.mengyy.view.act_publish.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.HotSpotEntity;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class SearchSpotHolder extends BaseItemHolder<HotSpotEntity> {
    @BindView(R.id.myy_item_spot_pic)
    RoundedImageView mImageView;
    @BindView(R.id.myy_item_spot_name)
    TextView mNameTv;
    @BindView(R.id.myy_item_spot_address)
    TextView mAddressTv;

    private SearchSpotAdapter adapter;
    private HotSpotEntity spot;

    public SearchSpotHolder(View itemView, SearchSpotAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the spot field at tap time, so a recycled holder reports the entity it was
                // last bound to.
                adapter.onItemClicked(spot);
            }
        });
    }

    @Override
    public void bindData(HotSpotEntity spot) {
        this.spot = spot;
        Glide.with(itemView.getContext())
                .load(ApiConfig.getImageUrl(spot.getHeadPic()))
                .apply(ApiConfig.applyImageOptions(null).centerCrop())
                .into(mImageView);
        // Concatenating with an empty string turns a null value into the text null rather than
        // failing.
        mNameTv.setText(spot.getName() + "");
        mAddressTv.setText(spot.getSpot() + "");
    }

}
