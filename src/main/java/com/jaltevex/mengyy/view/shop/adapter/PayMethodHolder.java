/*
 * Binds one payment-method row: title, memo, icon loaded through Glide from ApiConfig's image URL,
 * and a check icon chosen by whether the entity's message is set. A click forwards the entity most
 * recently bound to this holder to the adapter's selectMethod.
 */
package com.jaltevex.mengyy.view.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.PayMethodEntity;

public class PayMethodHolder extends BaseItemHolder<PayMethodEntity> {

    @BindView(R.id.myy_item_pay_title)
    TextView mTitleTv;
    @BindView(R.id.myy_item_pay_memo)
    TextView mMemoTv;
    @BindView(R.id.myy_item_pay_icon)
    ImageView mIconTv;
    @BindView(R.id.myy_item_pay_check)
    ImageView mCheckTv;

    private PayMethodEntity entity;

    public PayMethodHolder(View view, PayMethodAdapter adapter) {
        super(view);
        // The listener reads the entity field when the click happens rather than at construction,
        // so a recycled holder always selects the entity it is currently showing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.selectMethod(entity);
            }
        });
    }

    @Override
    public void bindData(PayMethodEntity entity) {
        this.entity = entity;

        mTitleTv.setText(entity.getName());
        mMemoTv.setText(entity.getMemo());

        Glide.with(mIconTv)
                .load(ApiConfig.getImageUrl(entity.getIcon()))
                .apply(ApiConfig.applyImageOptions(null).centerInside())
                .into(mIconTv);

        // A non-null message marks the selected row; the two mipmaps differ only by the trailing
        // underscore.
        if(entity.getMessage()!=null){
            mCheckTv.setImageResource(R.mipmap.myy_button_choice);
        }else {
            mCheckTv.setImageResource(R.mipmap.myy_button_choice_);
        }
    }
}
