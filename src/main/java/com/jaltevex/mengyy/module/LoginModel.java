/*
 * Handles phone-based sign-in: requesting an SMS code, logging in with phone and code, and binding
 * a phone to an account identified by code and openId. Both login paths post a JSON body. On
 * success they save the returned UserInfoEntity through SharedPrefUtil before telling the caller
 * its bizState, so the stored user is in place when the callback runs. Each method reports to a
 * different callback interface from LoginContracts, and failures carry only the server message.
 */
package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.SMSCodeEntity;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.util.GsonUtil;
import com.jaltevex.mengyy.util.SharedPrefUtil;
import com.jaltevex.mengyy.view.login.LoginContracts;

import java.util.HashMap;

public class LoginModel implements LoginContracts.LoginModel {

    @Override
    public void loginByPhone(String phone, String verifyCode, String inviteCode, final LoginContracts.BindCallback callback) {
        //1.绑定手机号或直接登录
        HashMap<String,Object> params = new HashMap<>();
        params.put("phone",phone);
        params.put("verifyCode",verifyCode);
        // inviteCode is put into the map as given, with no check for empty or null.
        params.put("inviteCode",inviteCode);
        RetrofitClient.getApiService().loginByPhone(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<UserInfoEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(UserInfoEntity userInfoEntity) {
                        //1.保存相关信息
                        SharedPrefUtil.saveUserInfo(userInfoEntity);
                        // Only bizState is passed on; the rest of the response is kept only by the
                        // saveUserInfo call above.
                        callback.onBindSuccess(userInfoEntity.getBizState());
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onBindFailure(msg);
                    }
                });
    }

    @Override
    public void sendSmsCode(String phone, int smsType, final LoginContracts.LoginCallback callback) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("phone",phone);
        // smsType is sent as a plain int, and its value is not checked here.
        params.put("smsType",smsType);
        RetrofitClient.getApiService().sendSmsCode(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<SMSCodeEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(SMSCodeEntity response) {
                        // The SMSCodeEntity response is not read; success is reported with a fixed
                        // message string through LoginCallback.onLoginSuccess.
                        callback.onLoginSuccess("验证码发送成功");
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onLoginFailure(msg);
                    }
                });
    }

    @Override
    public void bindPhone(String code, String openId, String phone, String verifyCode, String inviteCode, final LoginContracts.SmsCallback callback) {
        //1.绑定手机号,并且及时的登录，并且保存相关的信息，然后返回提示信息
        HashMap<String,Object> params = new HashMap<>();
        // code and openId come first and the rest match loginByPhone, so the two requests differ
        // only by these two keys and the endpoint.
        params.put("code",code);
        params.put("openId",openId);
        params.put("phone",phone);
        params.put("verifyCode",verifyCode);
        params.put("inviteCode",inviteCode);
        RetrofitClient.getApiService().bindPhone(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<UserInfoEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(UserInfoEntity userInfoEntity) {
                        //1.保存相关信息
                        SharedPrefUtil.saveUserInfo(userInfoEntity);
                        // As in loginByPhone, the user is saved before the callback, here
                        // onSmsSuccess, receives bizState.
                        callback.onSmsSuccess(userInfoEntity.getBizState());
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onSmsFailure(msg);
                    }
                });
    }
}
