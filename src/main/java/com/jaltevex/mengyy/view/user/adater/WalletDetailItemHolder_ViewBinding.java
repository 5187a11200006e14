/*
 * Connects WalletDetailItemHolder's three text fields to the views of a wallet detail layout and
 * later releases them. The constructor fills the fields before binding starts, and unbind nulls
 * them and can run only once.
 */
package com.jaltevex.mengyy.view.user.adater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

/**
 * 钱包详情数据条目UI绑定
 */

public class WalletDetailItemHolder_ViewBinding implements Unbinder {

    private WalletDetailItemHolder target;

    @UiThread
    public WalletDetailItemHolder_ViewBinding(WalletDetailItemHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent from source or is not a
        // TextView.
        target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.myy_item_wallet_describe, "field 'mDescribeTv'", TextView.class);
        target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.myy_item_wallet_money, "field 'mMoneyTv'", TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.myy_item_wallet_date, "field 'mDateTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletDetailItemHolder target = this.target;
        // Reading and nulling target first lets a second unbind be detected and rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDescribeTv = null;
        target.mMoneyTv = null;
        target.mDateTv = null;
    }

}
