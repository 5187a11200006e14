/*
 * Exchanges a login code for user info by sending it under key "code" to the login endpoint. On
 * success the returned user is stored through SharedPrefUtil before the callback is told, and
 * failures pass only the message to onFailure.
 */
package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.util.GsonUtil;
import com.jaltevex.mengyy.util.SharedPrefUtil;
import com.jaltevex.mengyy.view.splash.LoginContract;

import java.util.HashMap;
import java.util.Map;

public class LoginModule implements LoginContract.LoginRequester {

    @Override
    public void loginWithWechat(String loginCode, final LoginContract.LoginCallback<UserInfoEntity> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", loginCode);
        RetrofitClient.getApiService().login(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.<UserInfoEntity>applySchedulers())
                .subscribe(new BaseObserver<UserInfoEntity>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(UserInfoEntity data) {
                        // Saving comes before the callback, so code run from onSuccess can already
                        // read the stored user. If saveUserInfo throws, the callback is not
                        // reached.
                        SharedPrefUtil.saveUserInfo(data);
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(String errCode, String errMsg) {
                        callback.onFailure(errMsg);
                    }
                });
    }
}
