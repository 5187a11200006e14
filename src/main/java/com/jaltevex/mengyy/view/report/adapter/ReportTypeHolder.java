/*
 * Shows one DataDictionaryEntity row by writing its name into a text view, and reports taps on the
 * whole row to the owning ReportTypeAdapter. bindData stores the entity that the click handler
 * later passes on. A recycled holder therefore reports whichever entity was bound to it last.
 */
package com.jaltevex.mengyy.view.report.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.DataDictionaryEntity;

public class ReportTypeHolder extends BaseItemHolder<DataDictionaryEntity> {

    public ReportTypeHolder(View itemView, ReportTypeAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.notifyItemClicked(entity);
            }
        });
    }


    @BindView(R.id.myy_item_name)
    TextView mDescribeTv;

    private DataDictionaryEntity entity;

    @Override
    public void bindData(DataDictionaryEntity data) {
        this.entity = data;
        mDescribeTv.setText(data.getName());
    }
}
