package com.jaltevex.mengyy.view.user;

import com.jaltevex.mengyy.base.BaseView;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.module.bean.WithdrawResultEntity;

/**
 * Withdraw screen contract. The presenter checks the WeChat binding or submits a withdrawal, and each call
 * answers through Callback.
 */
public class WithdrawContract {
    public interface View2<T> extends BaseView{
        void onError(String errorMsg);
        void onBooleanResult(BooleanResultEntity result);
        void onWithdrawResult(WithdrawResultEntity result);
    }
    public interface Presenter {
        void checkWechatBound(Callback requestCallback);
        /**
         * amount is a double and channelType is a string code.
         */
        void withdraw(String channelType, double amount, String signature, Callback requestCallback);
    }

    public interface Callback<T> {
        void onSuccess(T object);

        void onError(String errorMsg);
    }
}
