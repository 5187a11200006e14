/*
 * Draws one filter row, whose look depends on whether its entity is checked, and passes taps on
 * the row to the adapter's selectItem with the entity bound last.
 */
package com.jaltevex.mengyy.view.find.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.HotSpotTypeEntity;

public class SubTypeFilterHolder extends BaseItemHolder<HotSpotTypeEntity> {

    @BindView(R.id.myy_item_name)
    TextView mNameTv;

    /**
     * Set by bindData; the click listener reads it at tap time, not when the listener is made.
     */
    private HotSpotTypeEntity entity;

    public SubTypeFilterHolder(View view, SubTypeFilterAdapter adapter) {
        super(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.selectItem(entity);
            }
        });
    }

    @Override
    public void bindData(HotSpotTypeEntity data) {
        entity = data;
        mNameTv.setText(entity.getName());

        /* 选中时为白底主题色文字，反之为透明底和深色文字 */
        if (data.getCode() == null) {
            mNameTv.setTextColor(itemView.getResources().getColor(R.color.text_level_1));
            mNameTv.setBackgroundColor(Color.TRANSPARENT);
        } else {
            mNameTv.setTextColor(itemView.getResources().getColor(R.color.main_color));
            mNameTv.setBackgroundColor(Color.WHITE);
        }
    }
}
