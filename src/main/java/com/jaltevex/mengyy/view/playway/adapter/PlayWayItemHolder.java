/*
 * Shows one play-way row as a centre-cropped image and a title. The constructor attaches a single
 * click listener that sends the entity stored by the latest bindData to the adapter.
 */
package com.jaltevex.mengyy.view.playway.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.PlayWayEntity;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class PlayWayItemHolder extends BaseItemHolder<PlayWayEntity> {
    @BindView(R.id.myy_item_playway_image)
    RoundedImageView mImageIv;
    @BindView(R.id.myy_item_playway_title)
    TextView mTitleTv;

    private PlayWayEntity entity;

    public PlayWayItemHolder(View view, PlayWayItemAdapter adapter) {
        super(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.notifyItemClick(entity);
            }
        });
    }

    @Override
    public void bindData(PlayWayEntity entity) {
        this.entity = entity;

        // Unlike the city activity row, the image loads right away and the view is not resized
        // first.
        Glide.with(itemView.getContext())
                .load(ApiConfig.getImageUrl(entity.getHeadPic()))
                .apply(ApiConfig.applyImageOptions(null).centerCrop())
                .into(mImageIv);

        // Prefixing with an empty string shows a null title as the text "null".
        mTitleTv.setText(""+entity.getTitle());
    }
}
