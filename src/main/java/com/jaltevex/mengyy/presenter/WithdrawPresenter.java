/*
 * Checks whether WeChat is bound and submits withdrawals on behalf of a view, using
 * WithdrawModule. checkWechatBound forwards the boolean result. requestWithdraw first builds a
 * signature over the channel type and the amount, then sends the type, amount and signature
 * together. Results and errors from both requests go back to the view.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.WithdrawModule;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.module.bean.WithdrawResultEntity;
import com.jaltevex.mengyy.util.SignUtils;
import com.jaltevex.mengyy.view.user.WithdrawContract;

import java.util.SortedMap;
import java.util.TreeMap;

public class WithdrawPresenter extends BaseActivityPresenter {

    private WithdrawContract.View2 view;
    private WithdrawModule model;

    public WithdrawPresenter(WithdrawContract.View2 view) {
        this.view = view;
        model = new WithdrawModule();
    }

    public void checkWechatBound() {
        model.checkWechatBound(new WithdrawContract.Callback<BooleanResultEntity>() {
            @Override
            public void onSuccess(BooleanResultEntity data) {
                view.onBooleanResult(data);
            }

            @Override
            public void onError(String msg) {
                view.onError(msg);
            }
        });
    }

    public void requestWithdraw(String type, double amount) {
        // A TreeMap keeps its keys sorted, so amount comes before channelType whatever order the
        // puts happen in, and createSign receives them in that order.
        SortedMap map = new TreeMap<>();
        map.put("channelType", type);
        // The amount is signed in the string form of a double: 10 becomes "10.0" and 10000000
        // becomes "1.0E7".
        map.put("amount", String.valueOf(amount));
        String signature = SignUtils.createSign("utf-8", map);
        // The raw double is sent next to the signature, not the string that was signed.
        model.withdraw(type, amount, signature, new WithdrawContract.Callback<WithdrawResultEntity>() {
            @Override
            public void onSuccess(WithdrawResultEntity data) {
                view.onWithdrawResult(data);
            }

            @Override
            public void onError(String msg) {
                view.onError(msg);
            }
        });
    }

}
