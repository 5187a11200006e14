/*
 * Draws a section header row. The entry's name becomes the title and its spot becomes the text of
 * the more view, and tapping that view opens HotSpotActivity with type 2 in the bundle.
 */
package com.jaltevex.mengyy.view.act_publish.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.RecommendSpotEntity;
import com.jaltevex.mengyy.view.find.HotSpotActivity;

public class SelectAddressHeaderHolder extends BaseItemHolder<RecommendSpotEntity> {
    @BindView(R.id.myy_item_spot_header_title)
    TextView mNameTv;
    @BindView(R.id.myy_item_spot_header_more)
    TextView mAddressTv;

    public SelectAddressHeaderHolder(View itemView) {
        super(itemView);
        // This is used straight after the base constructor, so the bound fields must already be
        // set by then.
        mAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast below needs the row's context to be a BaseActivity, or it fails.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                ((BaseActivity) itemView.getContext()).openActivity(bundle, HotSpotActivity.class);
            }
        });
    }

    @Override
    public void bindData(RecommendSpotEntity entity) {
        mNameTv.setText(entity.getName() + "");
        mAddressTv.setText(entity.getSpot() + "");
    }

}
