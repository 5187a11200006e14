/*
 * Footer row that binds no data. A tap anywhere on it calls the adapter's onItemClicked with null
 * instead of an entity.
 */
package com.jaltevex.mengyy.view.act_publish.adapter;

import android.view.View;

import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.ActDetailEntity;

public class ViewDescribeFooterHolder extends BaseItemHolder<ActDetailEntity.ImageBeanEntity>{

    public ViewDescribeFooterHolder(View itemView,ViewDescribeAdapter adapter) {
        super(itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.onItemClicked(null);
            }
        });
    }

    /**
     * Left empty because the footer shows nothing from the entity it is handed.
     */
    @Override
    public void bindData(ActDetailEntity.ImageBeanEntity m) {
    }
}
