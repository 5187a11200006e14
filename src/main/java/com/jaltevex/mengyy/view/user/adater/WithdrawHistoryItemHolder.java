/*
 * Shows one withdrawal record as a list row. bindData fills in the description, a status label and
 * the formatted update time, and a tap on the row passes the last bound record to the adapter's
 * dispatchItemClick.
 */
package com.jaltevex.mengyy.view.user.adater;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.WithdrawHistoryEntity;
import com.jaltevex.mengyy.util.DateUtil;

/**
 * 提现记录
 */

public class WithdrawHistoryItemHolder extends BaseItemHolder<WithdrawHistoryEntity> {
    /**
     * Holds the record from the latest bindData call. The click listener reads it when the tap
     * happens, so a recycled row reports the record it shows now, not the one it first showed.
     */
    private WithdrawHistoryEntity item;
    @BindView(R.id.myy_item_wallet_describe)
    TextView mDescribeTv;
    @BindView(R.id.myy_item_wallet_money)
    TextView mMoneyTv;
    @BindView(R.id.myy_item_wallet_date)
    TextView mDateTv;

    public WithdrawHistoryItemHolder(View itemView, final WithdrawHistoryItemAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.dispatchItemClick(item);
            }
        });
    }

    @Override
    public void bindData(WithdrawHistoryEntity bean) {
        item = bean;
        mDescribeTv.setText(bean.getBiz());
        // State "1" shows the under-review label, and any other state shows the success label. The
        // money view holds status text here, not an amount. getBillState must not return null,
        // since equals is called on it.
        if (bean.getBillState().equals("1")) {
            mMoneyTv.setText("审核中");
        } else {
            mMoneyTv.setText("提现成功");
        }
        mDateTv.setText(DateUtil.formatDateTime(bean.getUpdateTime()));
    }


}
