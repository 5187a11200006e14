/*
 * Holds the footer row appended by HomeItemAdapter.addFooter; its layout is static, so binding
 * leaves the view unchanged.
 */
package com.jaltevex.mengyy.view.home.adapter;

import android.view.View;

import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.BaseEntity;

public class HomeItemFooterHolder extends BaseItemHolder<BaseEntity> {
    public HomeItemFooterHolder(View itemView, HomeItemAdapter adapter) {
        super(itemView);
    }

    @Override
    public void bindData(BaseEntity entity) {

    }
}
