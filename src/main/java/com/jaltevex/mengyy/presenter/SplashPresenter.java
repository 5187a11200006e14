package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.LoginModule;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.view.splash.LoginContract;

public class SplashPresenter extends BaseActivityPresenter {

    private LoginContract.LoginView view15;
    private LoginModule model;

    public SplashPresenter(LoginContract.LoginView view) {
        view15 = view;
        model = new LoginModule();
    }

    /**
     * The phone value is handed to requestLogin unchanged. Success delivers the UserInfoEntity to
     * the view, and failure delivers the message.
     */
    public void requestUserInfo(String phone) {
        model.requestLogin(phone, new LoginContract.LoginCallback<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity userInfo) {
                view15.onLoginSuccess(userInfo);
            }

            @Override
            public void onFailure(String msg) {
                view15.onLoginError(msg);
            }
        });
    }

}
