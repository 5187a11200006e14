/*
 * Row for one circle. It shows the business type name joined to the circle name, plus the type
 * name, and reports a tap on the whole row through the adapter.
 */
package com.jaltevex.mengyy.view.circle_info.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.CircleListEntity;

public class CircleListHolder extends BaseItemHolder<CircleListEntity> {

    @BindView(R.id.myy_item_circle_name)
    TextView mName;
    @BindView(R.id.myy_item_circle_type)
    TextView mType;
    /**
     * Replaced on each bind, and read when the row is tapped, so a recycled row reports its
     * current circle.
     */
    private CircleListEntity entity;

    public CircleListHolder(View itemView, final CircleListAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.notifyItemClick(entity);
            }
        });
    }

    @Override
    public void bindData(CircleListEntity data) {
        entity = data;
        // Joined with no separator, so the business type name runs straight into the name.
        mName.setText(data.getBizTypeName() + data.getName());
        mType.setText(data.getTypeName());

    }
}
