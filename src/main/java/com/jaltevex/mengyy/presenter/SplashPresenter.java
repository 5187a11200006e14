/*
 * Performs a WeChat-id login through LoginModule and reports the outcome to a login view. Unlike
 * the injected presenters, it has a plain public constructor without @Inject, so callers build it
 * directly with the view.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.LoginModule;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.view.splash.LoginContract;

public class SplashPresenter extends BaseActivityPresenter {

    private LoginContract.LoginView view;
    private LoginModule model;

    public SplashPresenter(LoginContract.LoginView view) {
        this.view = view;
        // The module is created here rather than passed in, so this presenter always uses
        // LoginModule.
        model = new LoginModule();
    }

    /**
     * The wechatUid value is handed to loginWithWechat unchanged. Success delivers the UserInfoEntity to
     * the view, and failure delivers the message.
     */
    public void loginWithWechat(String wechatUid) {
        // A new callback typed to UserInfoEntity is created for each call, so onSuccess receives
        // the user info without a cast.
        model.loginWithWechat(wechatUid, new LoginContract.LoginCallback<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity userInfo) {
                view.onLoginSuccess(userInfo);
            }

            @Override
            public void onFailure(String msg) {
                view.onLoginError(msg);
            }
        });
    }

}
