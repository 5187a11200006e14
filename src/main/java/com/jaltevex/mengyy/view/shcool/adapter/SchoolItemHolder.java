/*
 * Shows one school row by writing the entity's name, and on a tap passes the entity it currently
 * shows to the adapter's selectEntity.
 */
package com.jaltevex.mengyy.view.shcool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.SchoolInfoEntity;

public class SchoolItemHolder extends BaseItemHolder<SchoolInfoEntity> {
    @BindView(R.id.myy_item_school_name)
    TextView mNameTv;
    /**
     * Replaced in bindData, so after recycling the tap reports the school now on screen.
     */
    private SchoolInfoEntity entity;

    public SchoolItemHolder(View itemView, SchoolItemAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.selectEntity(entity);
            }
        });
    }

    @Override
    public void bindData(SchoolInfoEntity data) {
        this.entity = data;
        mNameTv.setText(data.getName());
    }
}
