/*
 * Reads the account status from the same accountStatus endpoint SettingModule uses, and submits a
 * withdrawal with its channel, amount and signature. Each result goes to a
 * WithdrawContract.Callback, and failures are reduced to their message through onError.
 */
package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.module.bean.WithdrawResultEntity;
import com.jaltevex.mengyy.util.GsonUtil;
import com.jaltevex.mengyy.view.user.WithdrawContract;

import java.util.HashMap;
import java.util.Map;

/**
 * Both calls report to one Callback. onSuccess receives either a BooleanResultEntity from
 * checkWechatBound or a WithdrawResultEntity from withdraw.
 */
public class WithdrawModule implements WithdrawContract.Presenter {

    /**
     * The request is the same as SettingModule.checkWechatBound; the difference is that failures
     * go to onError instead of onFailure.
     */
    @Override
    public void checkWechatBound(final WithdrawContract.Callback callback) {
        RetrofitClient.getApiService().accountStatus()
                .compose(RxSchedulers.<BooleanResultEntity>applySchedulers())
                .subscribe(new BaseObserver<BooleanResultEntity>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(BooleanResultEntity data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(String errCode, String errMsg) {
                        callback.onError(errMsg);
                    }
                });
    }

    @Override
    public void withdraw(String withdrawType, double withdrawAmountDouble, String signature, final WithdrawContract.Callback callback) {
        // The amount is a double under key "amount", so a value like 12.5 goes into the map as
        // that double, with no conversion to integer units here. The signature goes under "sign"
        // and withdrawType under "channelType".
        Map<String, Object> map = new HashMap<>();
        map.put("channelType", withdrawType);
        map.put("amount", withdrawAmountDouble);
        map.put("sign", signature);
        RetrofitClient.getApiService().withdraw(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.<WithdrawResultEntity>applySchedulers())
                .subscribe(new BaseObserver<WithdrawResultEntity>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(WithdrawResultEntity data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(String errCode, String errMsg) {
                        callback.onError(errMsg);
                    }
                });
    }
}
