/*
 * RecyclerView holder that ButterKnife-binds its fields to the item view when built; bindData
 * fills them per item.
 */
package com.jaltevex.mengyy.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseItemHolder<T> extends RecyclerView.ViewHolder{

    public BaseItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void bindData(T data);

}
