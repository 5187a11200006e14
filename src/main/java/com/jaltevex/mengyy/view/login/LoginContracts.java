/*
 * Groups the login screen's contracts: model operations for sending SMS codes, phone login and
 * phone binding, each reporting through a callback interface, and the view interface LoginActivity
 * implements so the presenter can read inputs and push results.
 */
package com.jaltevex.mengyy.view.login;

import com.jaltevex.mengyy.base.BaseView;

public class LoginContracts {

    /**
     * Implementers must follow the callback types declared here: loginByPhone reports through
     * BindCallback and bindPhone through SmsCallback.
     */
    public interface LoginModel {
        void sendSmsCode(String phone, int smsType, LoginCallback callback);

        void loginByPhone(String phone, String smsCode, String inviteCode, BindCallback callback);

        void bindPhone(String weChatCode, String openId, String phone,String smsCode,String inviteCode,SmsCallback callback);
    }


    public interface LoginCallback {
        void onLoginSuccess(String bizState);

        void onLoginFailure(String msg);
    }

    public interface BindCallback {
        void onBindSuccess(String bizState);

        void onBindFailure(String msg);
    }

    public interface SmsCallback{
        void onSmsSuccess(String msg);
        void onSmsFailure(String msg);
    }

    /**
     * The presenter calls updateCountdown with the seconds left; LoginActivity treats zero or less
     * as finished.
     */
    public interface LoginView extends BaseView {
        String getPhone();

        String getSmsCode();

        String getInviteCode();

        String getWeChatCode();

        String getOpenId();

        void onLoginSuccess(String bizState);

        void updateCountdown(int second);

        void showTip(String msg);

        void showSmsError(String msg);

        void showFailure(String msg);

        void onBindSuccess(String bizType);

        void showError(String msg);
    }

}
