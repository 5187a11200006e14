/*
 * Shows one class row: it writes the entity's name, picks the selected or unselected look from the
 * entity's code, and on a tap hands the entity it currently shows to the adapter's selectEntity.
 */
package com.jaltevex.mengyy.view.shcool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.ClassEntity;

public class ClassItemHolder extends BaseItemHolder<ClassEntity> {
    @BindView(R.id.myy_item_name)
    TextView mNameTv;
    private ClassItemAdapter adapter;
    /**
     * Replaced on every bindData, so a recycled holder reports the row it now shows rather than
     * the one it was created for.
     */
    private ClassEntity entity;

    public ClassItemHolder(View itemView, ClassItemAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassItemHolder.this.adapter.selectEntity(entity);
            }
        });
    }

    @Override
    public void bindData(ClassEntity data) {
        this.entity = data;
        mNameTv.setText(data.getName());
        // Code "2" gives dark text on a bordered background and "1" gives white text on a solid
        // background; any other code changes neither.
        if("2".equals(data.getCode())){
            mNameTv.setTextColor(itemView.getResources().getColor(R.color.text_level_1));
            mNameTv.setBackgroundResource(R.drawable.bg_border_main_corner);
        } else if("1".equals(data.getCode())){
            mNameTv.setTextColor(itemView.getResources().getColor(R.color.color_white_FFFFFF));
            mNameTv.setBackgroundResource(R.drawable.bg_solid_main_corner);
        }
    }
}
