/*
 * Row for one template. The click listener set in the constructor passes the most recently bound
 * entity to the adapter's toggleCheck. bindData shows the tag icon only when the entity's code is
 * non-null, and loads its image centre-cropped through Glide. The two view fields are filled by
 * the generated ButterKnife binding.
 */
package com.jaltevex.mengyy.view.templet.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.ActTempletEntity;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

/**
 * 模板Holder
 */
public class TempletItemHolder extends BaseItemHolder<ActTempletEntity> {

    @BindView(R.id.myy_templet_image)
    RoundedImageView mImageView;
    @BindView(R.id.myy_templet_tag)
    ImageView mTagIv;

    /**
     * Replaced on every bind. Because holders are recycled, a click always refers to the entity
     * currently shown rather than the one the holder was created for.
     */
    private ActTempletEntity item;

    public TempletItemHolder(View itemView, TempletItemAdapter adapter) {
        super(itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.toggleCheck(item);
            }
        });
    }

    @Override
    public void bindData(ActTempletEntity item) {
        this.item = item;
        // Rebinding after the adapter's notifyItemChanged is what makes the tag appear or
        // disappear.
        if (item.getCode()==null) {
            mTagIv.setVisibility(View.GONE);
        } else {
            mTagIv.setVisibility(View.VISIBLE);
        }
        Glide.with(itemView.getContext())
                .load(ApiConfig.getImageUrl(item.getImage()))
                .apply(ApiConfig.applyImageOptions(null).centerCrop())
                .into(mImageView);
    }

}
