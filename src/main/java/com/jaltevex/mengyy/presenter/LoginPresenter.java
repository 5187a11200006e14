/*
 * Presenter tied to LoginActivity that signs in with phone and SMS code, binds a phone to the
 * account given by the view's union and open ids, and sends SMS codes behind a 60-second
 * countdown. Inputs are read from the view at call time and passed to LoginModel, whose callbacks
 * come back to this presenter and go on to the view. requestSmsCode sends directly on its first
 * three calls and afterwards only after a verification dialog succeeds, while a nonzero
 * countdownSeconds blocks any resend.
 */
package com.jaltevex.mengyy.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.geetest.sdk.Bind.GT3GeetestBindListener;
import com.geetest.sdk.Bind.GT3GeetestUtilsBind;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.LoginModel;
import com.jaltevex.mengyy.util.IdCardUtils;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.view.login.LoginActivity;
import com.jaltevex.mengyy.view.login.LoginContracts;

import javax.inject.Inject;

public class LoginPresenter extends BaseActivityPresenter<LoginActivity> implements LoginContracts.SmsCallback, LoginContracts.BindCallback, LoginContracts.LoginCallback {

    private LoginContracts.LoginView view;
    private LoginModel model;
    /**
     * 当前倒计时秒数
     */
    private int countdownSeconds;
    /**
     * Counts calls to requestSmsCode for this presenter and is never reset, so only the first
     * three calls skip the verification dialog.
     */
    private int retryCount = 0;

    @Inject
    public LoginPresenter(LoginContracts.LoginView view) {
        this.view = view;
        model = new LoginModel();
    }

    public void login() {
        String phone = view.getPhone();
        String code = view.getSmsCode();
        String inviteCode = view.getInviteCode();
        // Only the phone is checked; the SMS and invite codes go to the model as they are, even if
        // empty.
        if (!IdCardUtils.isValidPhone(phone)) {
            ToastUtil.showShortToast("手机号码不正确，请重新输入");
            return;
        }
        view.showMessage("正在登陆...");
        model.loginByPhone(phone, code, inviteCode, this);
    }

    public void bindPhone() {
        String phone = view.getPhone();
        String smsCode = view.getSmsCode();
        String inviteCode = view.getInviteCode();
        String unionId = view.getWeChatCode();
        String openId = view.getOpenId();
        // Unlike login there is no phone check or message here; onBindSuccess and onBindFailure
        // still call hideProgress.
        model.bindPhone(unionId, openId, phone, smsCode, inviteCode, this);
    }

    /**
     * 倒计时未进行时，启动倒计时并发送短信验证码
     */
    private void startCountdown() {
        String phone = view.getPhone();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast("手机号为空");
            return;
        }
        // A nonzero value means a countdown is running, so repeated taps neither restart the timer
        // nor resend the code.
        if (countdownSeconds==0) {
            countdownSeconds = 60;
            startCountdownTimer();
            model.sendSmsCode(phone, 1, this);
        }
    }

    /**
     * 启动倒计时
     */
    private void startCountdownTimer() {
        // 60 000 ms total with 1 000 ms ticks; each tick lowers countdownSeconds from its start of
        // 60, and onFinish forces it to 0 whatever the tick count was, so the view always ends on
        // 0 and a new request can start.
        new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownSeconds--;
                view.updateCountdown(countdownSeconds);
            }

            @Override
            public void onFinish() {
                countdownSeconds=0;
                view.updateCountdown(countdownSeconds);
            }
        }.start();

    }

    public void requestSmsCode(final Context context) {
        // 前3次直接发送验证码，之后先唤起极验
        if (retryCount < 3) {
            retryCount++;
            startCountdown();
            return;
        }
        // Counted again on this path, so retryCount keeps growing. Example: calls one to three
        // move it from 0 to 3 and send at once; the fourth sees 3, comes here and leaves it at 4.
        retryCount++;
        // A new helper is created on every call from the fourth on and released with cancelUtils
        // once a dialog result arrives.
        GT3GeetestUtilsBind geetestUtils = new GT3GeetestUtilsBind(context);
        geetestUtils.setDebug(false);
        geetestUtils.setTimeout(15000);
        geetestUtils.setWebviewTimeout(10000);
        // The current phone number is read from the view again and appended to both configured
        // URLs.
        geetestUtils.getGeetest(context,
                ApiConfig.GT_API1_URL + view.getPhone(),
                ApiConfig.GT_API2_URL + view.getPhone(),
                null,
                new GT3GeetestBindListener() {
                    @Override
                    public void gt3CloseDialog(int i) {

                    }

                    @Override
                    public void gt3GetDialogResult(boolean success, String result) {
                        // The code is sent only after a successful dialog result.
                        if (success) {
                            startCountdown();
                        }
                        // Released on failure as well, so a failed check sends nothing; the user
                        // must call requestSmsCode again.
                        geetestUtils.cancelUtils();
                    }

                    @Override
                    public boolean gt3SetIsCustom() {
                        return true;
                    }
                });
        geetestUtils.setDialogTouch(false);
    }

    @Override
    public void onLoginSuccess(String msg) {
        view.showTip(msg);
    }

    @Override
    public void onLoginFailure(String msg) {
        view.showFailure(msg);
    }

    @Override
    public void onBindSuccess(String msg) {
        view.hideProgress();
        view.onLoginSuccess(msg);
    }

    @Override
    public void onBindFailure(String msg) {
        view.hideProgress();
        view.showFailure(msg);
    }

    @Override
    public void onSmsSuccess(String msg) {
        view.onBindSuccess(msg);
    }

    @Override
    public void onSmsFailure(String msg) {
        view.showError(msg);
    }
}
