/*
 * Footer row of the add-baby list; a tap anywhere on it asks AddBabyAdapter.addBaby to insert a
 * new baby entry just before the footer.
 */
package com.jaltevex.mengyy.view.circle_info.adapter;

import android.view.View;

import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.BabyInfoEntity;

/**
 * 添加宝贝底部
 */

public class AddBabyFooterHolder extends BaseItemHolder<BabyInfoEntity> {


    public AddBabyFooterHolder(View itemView, final AddBabyAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.addBaby();
            }
        });
    }

    @Override
    public void bindData(BabyInfoEntity data) {

    }
}
