/*
 * Groups the WeChat login contract: the requester that takes a WeChat uid, the view that receives
 * the outcome, and the callback that carries a result or an error message.
 */
package com.jaltevex.mengyy.view.splash;

import com.jaltevex.mengyy.base.BaseView;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;

public class LoginContract {

    public interface LoginRequester {
        void loginWithWechat(String wechatUid, LoginCallback<UserInfoEntity> callback);
    }

    public interface LoginView<T> extends BaseView {
        void onLoginSuccess(T t);
        void onLoginError(String message);
    }

    public interface LoginCallback<T> {
        void onSuccess(T data);
        void onFailure(String message);
    }
}
