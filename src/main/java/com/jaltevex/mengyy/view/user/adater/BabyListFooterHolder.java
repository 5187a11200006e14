/*
 * Footer row of the baby list. It binds no data. A tap anywhere on it opens EditBabyInfoActivity
 * with a null bundle, so the editor starts without an existing entry. The host context is cast to
 * BaseActivity to do this.
 */
package com.jaltevex.mengyy.view.user.adater;

import android.view.View;

import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.BabyInfoEntity;
import com.jaltevex.mengyy.view.user.EditBabyInfoActivity;

public class BabyListFooterHolder extends BaseItemHolder<BabyInfoEntity> {
    public BabyListFooterHolder(View itemView, BabyListAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) (itemView.getContext())).openActivity(null, EditBabyInfoActivity.class);
            }
        });
    }

    /**
     * Empty because the footer entity carries only its marker code and nothing to display.
     */
    @Override
    public void bindData(BabyInfoEntity data) {

    }
}
