/*
 * Shows one open city's name in a list row and reports taps on the row to the owning adapter,
 * passing the entity last bound. The name view's compound drawables are cleared once at
 * construction, so each row shows the city as plain text.
 */
package com.jaltevex.mengyy.view.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.OpenCityEntity;

public class OpenCityItemHolder extends BaseItemHolder<OpenCityEntity> {

    @BindView(R.id.myy_item_school_name)
    TextView mNameTv;

    /**
     * Replaced on every bindData, so a recycled row reports the city it currently shows.
     */
    private OpenCityEntity entity;

    public OpenCityItemHolder(final View itemView, final OpenCityItemAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                adapter.notifyItemClicked(entity);
            }
        });
        mNameTv.setCompoundDrawables(null, null, null, null);
    }

    @Override
    public void bindData(OpenCityEntity entity) {
        this.entity = entity;
        mNameTv.setText(entity.getCity());
    }
}
