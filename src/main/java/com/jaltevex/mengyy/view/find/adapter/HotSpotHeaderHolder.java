/*
 * Header row of the hot-spot list; its only content is a nested RecyclerView that shows the shared
 * HotSpotTypeAdapter in a five-column grid.
 */
package com.jaltevex.mengyy.view.find.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.HotSpotEntity;

/**
 * Header showing the spot types in a five-column grid.
 */
public class HotSpotHeaderHolder extends BaseItemHolder<HotSpotEntity> {

    @BindView(R.id.myy_hot_spot_types_list)
    RecyclerView mTypesList;

    public HotSpotHeaderHolder(View itemView, HotSpotTypeAdapter typeAdapter) {
        super(itemView);
        // The layout manager and adapter are attached once per holder, and the grid then changes
        // only through the type adapter's own updates.
        mTypesList.setLayoutManager(new GridLayoutManager(itemView.getContext(), 5));
        mTypesList.setAdapter(typeAdapter);
    }

    /**
     * Receives the placeholder header entity, but none of its fields are displayed.
     */
    @Override
    public void bindData(HotSpotEntity entity) {

    }
}
