/*
 * Shows one HotSpotTypeEntity as a name and a Glide-loaded image, and forwards row clicks to the
 * FindTypeAdapter that created it, passing the entity from the most recent bindData call. Its view
 * fields are assigned by FindTypeHolder_ViewBinding.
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

/**
 * 分类ViewHolder
 *
 */
public class FindTypeHolder extends BaseItemHolder<HotSpotTypeEntity> {
    /**
     * Set by bindData; a click before the first bind would pass null to the adapter.
     */
    private HotSpotTypeEntity entity;

    @BindView(R.id.myy_item_pic)
    RoundedImageView mPicIv;
    @BindView(R.id.myy_item_name)
    TextView mNameTv;

    public FindTypeHolder(View itemView, final FindTypeAdapter adapter) {
        super(itemView);
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.onItemClick(entity);
            }
        });
    }

    @Override
    public void bindData(HotSpotTypeEntity entity) {
        this.entity = entity;
        mNameTv.setText(this.entity.getName());

        // ApiConfig turns the image path into a full address, and the image is loaded into the
        // rounded view with ApiConfig's shared request options.
        Glide.with(itemView.getContext())
                .load(ApiConfig.getImageUrl(this.entity.getHeadPic()))
                .apply(ApiConfig.applyImageOptions(null))
                .into(mPicIv);
    }
}
