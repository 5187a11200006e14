/*
 * Shows one grade row: it writes the name, styles the row as chosen or not from the entity's code,
 * and on a tap passes the entity it currently shows to the adapter's selectEntity.
 */
package com.jaltevex.mengyy.view.shcool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.GradeEntity;

public class GradeItemHolder extends BaseItemHolder<GradeEntity> {
    @BindView(R.id.myy_item_name)
    TextView mNameTv;
    /**
     * Replaced on every bindData, so the click handler always reports the row this recycled holder
     * is showing now.
     */
    private GradeEntity entity;

    public GradeItemHolder(View itemView, GradeItemAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.selectEntity(entity);
            }
        });
    }

    @Override
    public void bindData(GradeEntity data) {
        this.entity = data;
        mNameTv.setText(data.getName());
        // Code "2" gives dark text on a bordered background and "1" gives white text on a solid
        // background; any other code leaves both unchanged.
        if("2".equals(data.getCode())){
            mNameTv.setTextColor(itemView.getResources().getColor(R.color.text_level_1));
            mNameTv.setBackgroundResource(R.drawable.bg_border_main_corner);
        } else if("1".equals(data.getCode())){
            mNameTv.setTextColor(itemView.getResources().getColor(R.color.color_white_FFFFFF));
            mNameTv.setBackgroundResource(R.drawable.bg_solid_main_corner);
        }
    }
}
