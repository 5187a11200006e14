/*
 * Checks the account's binding status and submits a binding code. Both report a
 * BooleanResultEntity through the same AccountCallback's onSuccess, or the error message through
 * onFailure. The status check sends no body, while the binding call wraps the code in a map under
 * key "code" and posts it to the verifyCode endpoint.
 */
package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.util.GsonUtil;
import com.jaltevex.mengyy.view.setting.AccountNSafeContract;

import java.util.HashMap;
import java.util.Map;

public class SettingModule implements AccountNSafeContract.AccountPresenter {

    /**
     * Fetches account status with no request body. WithdrawModule.checkWechatBound calls the same
     * accountStatus endpoint.
     */
    @Override
    public void checkWechatBound(final AccountNSafeContract.AccountCallback callback) {
        RetrofitClient.getApiService().accountStatus()
                .compose(RxSchedulers.<BooleanResultEntity>applySchedulers())
                .subscribe(new BaseObserver<BooleanResultEntity>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(BooleanResultEntity data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(String errCode, String errMsg) {
                        callback.onFailure(errMsg);
                    }
                });
    }

    /**
     * The bind code goes to the verifyCode endpoint under the same "code" key the login request
     * uses. The callback cannot tell this result from a status check's, because both arrive
     * through onSuccess with the same type.
     */
    @Override
    public void bindWechat(String bindCode, final AccountNSafeContract.AccountCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", bindCode);
        RetrofitClient.getApiService().verifyCode(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.<BooleanResultEntity>applySchedulers())
                .subscribe(new BaseObserver<BooleanResultEntity>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(BooleanResultEntity data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(String errCode, String errMsg) {
                        callback.onFailure(errMsg);
                    }
                });
    }
}
