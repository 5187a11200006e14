/*
 * Shows one hot-spot type row as a name and a picture, and reports taps on the row to its adapter.
 * bindData stores the row's entity, so the click listener set up once in the constructor forwards
 * whichever entity was bound last.
 */
package com.jaltevex.mengyy.view.find.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.HotSpotTypeEntity;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class HotSpotTypeHolder extends BaseItemHolder<HotSpotTypeEntity> {

    /**
     * Set by bindData; until the first bind it is null, and a click before then would forward that
     * null.
     */
    private HotSpotTypeEntity entity;
    @BindView(R.id.myy_item_pic)
    RoundedImageView mPicIv;
    @BindView(R.id.myy_item_name)
    TextView mNameTv;

    public HotSpotTypeHolder(View view, HotSpotTypeAdapter adapter) {
        super(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.onItemClick(entity);
            }
        });
    }

    @Override
    public void bindData(HotSpotTypeEntity data) {
        entity = data;
        mNameTv.setText(entity.getName());
        Glide.with(itemView.getContext())
                .load(ApiConfig.getImageUrl(entity.getHeadPic()))
                .apply(ApiConfig.applyImageOptions(null))
                .into(mPicIv);
    }
}
