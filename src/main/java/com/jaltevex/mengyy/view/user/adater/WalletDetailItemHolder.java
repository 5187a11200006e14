package com.jaltevex.mengyy.view.user.adater;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.module.bean.WalletDetailEntity;

/**
 * Fills one wallet detail row from its entity: the business description, the amount, and the
 * update time formatted by DateUtil.formatDateTime. The row has no tap handling.
 */
public class WalletDetailItemHolder extends BaseItemHolder<WalletDetailEntity> {

    @BindView(R.id.myy_item_wallet_describe)
    TextView mDescribeTv;
    @BindView(R.id.myy_item_wallet_money)
    TextView mMoneyTv;
    @BindView(R.id.myy_item_wallet_date)
    TextView mDateTv;

    private WalletDetailEntity entity;

    public WalletDetailItemHolder(View itemView, WalletDetailItemAdapter adapter) {
        super(itemView);
    }

    @Override
    public void bindData(WalletDetailEntity data) {
        entity = data;
        mDescribeTv.setText(data.getBiz());
        // The "+ " prefix is added to every amount regardless of its value.
        mMoneyTv.setText("+ " + data.getAmount());
        mDateTv.setText(DateUtil.formatDateTime(data.getUpdateTime()));
    }
}
