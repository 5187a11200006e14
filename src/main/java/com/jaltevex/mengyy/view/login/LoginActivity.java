/*
 * Runs the login screen: the user enters a phone number, requests an SMS code, then submits either
 * a phone login or, in bind mode, a phone binding through the injected LoginPresenter. Text
 * watchers keep phoneValid, the commit button's enabled state and its background in step with the
 * phone and code fields. The SMS button's tag records whether a countdown is running. WeChat login
 * goes through WechatAuthHelper and then weChatHelper, whose user result either routes to a main
 * screen or reopens this activity in bind mode. Each success callback finishes this activity
 * before opening the next screen, choosing ClassCircleActivity when the state string is "2".
 */
package com.jaltevex.mengyy.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.MyURLWebActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.di.LoginComponentImpl;
import com.jaltevex.mengyy.di.LoginModule;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.presenter.LoginPresenter;
import com.jaltevex.mengyy.presenter.SplashPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.util.WechatAuthHelper;
import com.jaltevex.mengyy.view.circle_info.ClassCircleActivity;
import com.jaltevex.mengyy.view.splash.LoginContract;
import com.jaltevex.mengyy.widget.autohideime.AutoHideImeHelper;
import com.tencent.android.tpush.XGPushManager;

import java.util.Map;

/**
 * Serves two view contracts: the phone login/bind screen (LoginContracts) and the WeChat user
 * lookup done through weChatHelper (LoginContract). In bind-phone mode the same activity is
 * reopened by onLoginSuccess with the extras read in readArguments.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContracts.LoginView, LoginContract.LoginView<UserInfoEntity> {

    @BindView(R.id.myy_login_phone_et)
    EditText mPhoneEt;
    @BindView(R.id.myy_login_smscode_et)
    EditText mCodeEt;
    @BindView(R.id.myy_login_invatecode_et)
    EditText mInviteEt;
    @BindView(R.id.myy_login_get_smscode_tv)
    TextView mGetSMSTv;
    @BindView(R.id.myy_login_commit_btn)
    TextView mCommitBtn;
    @BindView(R.id.myy_login_protocol_hint_tv)
    TextView mProtocolTv;
    @BindView(R.id.myy_login_other_way_layout)
    View mOtherWay;
    @BindView(R.id.myy_login_hint_tv)
    View mLoginHintTv;
    @BindView(R.id.myy_login_return_title)
    TextView mLoginTitleTv;
    @BindView(R.id.myy_login_clear_phone_iv)
    View mClearPhoneView;
    @BindView(R.id.myy_login_clear_sms_iv)
    View mClearSMSView;
    @BindView(R.id.myy_login_clear_invite_iv)
    View mClearInviteView;

    /**
     * Created by hand in initPresenter rather than injected, with this activity passed in as its
     * view.
     */
    private SplashPresenter weChatHelper;


    /**
     * Read from the "islogin" extra; when true the screen shows bind-phone texts and the commit
     * button calls bindPhone instead of login.
     */
    private boolean bindPhoneMode;
    /**
     * Holds the "code" extra, which onLoginSuccess(UserInfoEntity) fills with the WeChat uid when
     * it reopens this activity; it is an empty string when the extra is absent.
     */
    private String weChatCode;
    private String openId;
    /**
     * Written only by the phone watcher callback; true exactly when the formatted phone text is 13
     * characters long.
     */
    private boolean phoneValid;
    /**
     * Kept from the WeChat auth result so it can be passed on as the "code" extra if the account
     * has no bound phone.
     */
    private String weChatUid;

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_login;
    }

    /**
     * The Dagger component fills the presenter field through LoginActivity_MembersInjector, so
     * presenter can be used only after this runs.
     */
    @Override
    public void initPresenter() {
        LoginComponentImpl.builder()
                .setModule(new LoginModule(this))
                .build()
                .inject(this);
        weChatHelper = new SplashPresenter(this);
    }

    /**
     * Missing extras fall back to false and empty strings, so a launch without extras gives normal
     * login mode with empty WeChat values.
     */
    @Override
    public void readArguments(Bundle arguments) {
        bindPhoneMode = arguments.getBoolean("islogin", false);
        weChatCode = arguments.getString("code", "");
        openId = arguments.getString("openid", "");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        AutoHideImeHelper.register(this);
        // The commit button starts disabled with the grey background; only the listeners installed
        // by bindListeners enable it.
        mCommitBtn.setBackgroundResource(R.mipmap.myy_dl_hszt);
        mCommitBtn.setEnabled(false);
        bindListeners();
        // Bind mode hides the other-way layout and the hint, shows the phone-offer text, and
        // labels the commit button as confirm; the protocol link is set up only in login mode.
        if (bindPhoneMode) {//绑定手机 模式
            mLoginTitleTv.setText(getString(R.string.myy_string_login_bind_phone));
            mLoginHintTv.setVisibility(View.INVISIBLE);
            mProtocolTv.setText(getString(R.string.myy_string_offer_phone));
            mOtherWay.setVisibility(View.GONE);
            mCommitBtn.setText(getString(R.string.confirm));
        } else {
            mLoginTitleTv.setText(getString(R.string.myy_string_welcome_login));
            mLoginHintTv.setVisibility(View.VISIBLE);
            mProtocolTv.setText(getString(R.string.myy_string_accesss_protocol));
            mProtocolTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "http://web.app.example/license.html");
                    openActivity(bundle, MyURLWebActivity.class);
                }
            });
            mOtherWay.setVisibility(View.VISIBLE);
            mCommitBtn.setText(getString(R.string.login));
        }
    }

    /**
     * The commit button is enabled from two sides: the code watcher checks phoneValid plus a
     * non-empty code, and the phone callback checks the code when validity changes. For example,
     * if the code "1234" is typed first, commit stays disabled because phoneValid is false; when
     * the phone text reaches 13 characters the callback sees the code and enables the button.
     */
    private void bindListeners() {
        mCodeEt.addTextChangedListener(new ClearButtonWatcher(mClearSMSView) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (phoneValid && s.length() != 0) {
                    mCommitBtn.setBackgroundResource(R.mipmap.myy_icon_main_btn_bgc);
                    mCommitBtn.setEnabled(true);
                } else {
                    mCommitBtn.setBackgroundResource(R.mipmap.myy_dl_hszt);
                    mCommitBtn.setEnabled(false);
                }
            }
        });
        mInviteEt.addTextChangedListener(new ClearButtonWatcher(mClearInviteView));
        mPhoneEt.addTextChangedListener(new PhoneTextWatcher(mPhoneEt, mClearPhoneView, new PhoneTextWatcher.PhoneValidCallback() {
            @Override
            public void onValidChanged(boolean valid) {
                phoneValid = valid;
                if (valid) {//验证码按键可用
                    // The tag is null before any code request, false while updateCountdown is
                    // counting and true once it reaches zero, so the SMS button turns to the main
                    // colour only when no countdown is running.
                    if (mGetSMSTv.getTag() == null || (mGetSMSTv.getTag() != null && (boolean) mGetSMSTv.getTag())) {//未获取过短信或倒计时已结束
                        mGetSMSTv.setTextColor(getResources().getColor(R.color.main_color));
                    }
                    if (mCodeEt.getText().toString().trim().length() != 0) {
                        mCommitBtn.setBackgroundResource(R.mipmap.myy_icon_main_btn_bgc);
                        mCommitBtn.setEnabled(true);
                    }
                } else {//验证码按键不可用
                    // An invalid phone greys the SMS button and disables commit whatever the code
                    // field holds.
                    mGetSMSTv.setTextColor(getResources().getColor(R.color.text_level_2));
                    mCommitBtn.setBackgroundResource(R.mipmap.myy_dl_hszt);
                    mCommitBtn.setEnabled(false);
                }
            }
        }));

        // Each focus listener hides its clear icon when its field loses focus and shows it again
        // on focus only if the field has text; the text watchers handle the icon while typing.
        mPhoneEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mClearPhoneView.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(mPhoneEt.getText().toString()))
                        mClearPhoneView.setVisibility(View.VISIBLE);
                }
            }
        });

        mInviteEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mClearInviteView.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(mInviteEt.getText().toString()))
                        mClearInviteView.setVisibility(View.VISIBLE);
                }
            }
        });

        mCodeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mClearSMSView.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(mCodeEt.getText().toString()))
                        mClearSMSView.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    /**
     * Clicks reach this method through the debouncing listeners set up in
     * LoginActivity_ViewBinding.
     */
    @OnClick({R.id.myy_login_get_smscode_tv, R.id.myy_login_return_iv, R.id.myy_login_by_wechat_tv, R.id.myy_login_clear_sms_iv, R.id.myy_login_clear_phone_iv, R.id.myy_login_clear_invite_iv, R.id.myy_login_commit_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myy_login_get_smscode_tv:
                // Taps on the SMS button do nothing while the phone is invalid.
                if (phoneValid) {//验证码按键可用
                    presenter.requestSmsCode(this);
                }
                break;
            case R.id.myy_login_commit_btn:
                if (bindPhoneMode) {
                    presenter.bindPhone();
                } else {
                    presenter.login();
                }
                break;
            case R.id.myy_login_by_wechat_tv:
                loginWithWeChat();
                break;
            case R.id.myy_login_return_iv:
                finish();
                break;
            case R.id.myy_login_clear_phone_iv:
                // Clearing with setText fires that field's watcher, which hides the clear icon
                // and, for the phone field, reports the phone as invalid.
                mPhoneEt.setText("");
                break;
            case R.id.myy_login_clear_invite_iv:
                mInviteEt.setText("");
                break;
            case R.id.myy_login_clear_sms_iv:
                mCodeEt.setText("");
                break;
        }
    }

    /**
     * 微信登录
     */
    private void loginWithWeChat() {
        // The auth result is cast to a string map and its "uid" entry kept in weChatUid before the
        // lookup; the helper's callback is cleared after both success and failure.
        WechatAuthHelper.login(this, false, new WechatAuthHelper.AuthCallback() {
            @Override
            public void onSuccess(int platform, String action, Object data) {
                Map<String, String> map = (Map<String, String>) data;
                weChatUid = map.get("uid");
                // The result arrives through onLoginSuccess.
                weChatHelper.loginWithWechat(weChatUid);
                WechatAuthHelper.clearCallback();
            }

            @Override
            public void onFailure(int platform, String msg) {
                ToastUtil.showShortToast(msg);
                WechatAuthHelper.clearCallback();
            }
        });
    }

    /**
     * Removes the spaces PhoneTextWatcher inserts, so "138 1234 5678" becomes "13812345678".
     */
    @Override
    public String getPhone() {
        return mPhoneEt.getText().toString().replace(" ", "");
    }

    @Override
    public String getSmsCode() {
        return mCodeEt.getText().toString();
    }

    @Override
    public String getInviteCode() {
        return mInviteEt.getText().toString();
    }

    @Override
    public String getWeChatCode() {
        return weChatCode;
    }

    @Override
    public String getOpenId() {
        return openId;
    }

    /**
     * Removes all push accounts and unregisters push before leaving; a bizState of "2" opens
     * ClassCircleActivity, and any other value, null included, opens MainActivity.
     */
    @Override
    public void onLoginSuccess(String bizState) {
        XGPushManager.delAllAccount(this);
        XGPushManager.unregisterPush(this);
        finish();
        if ("2".equals(bizState)) {
            openActivity(null, ClassCircleActivity.class);
        } else {
            openActivity(null, MainActivity.class);
        }
    }


    /**
     * Returns early once the activity is finishing or destroyed so a late count touches no views.
     * A positive count shows the seconds left and tags the button false; zero or below shows the
     * resend text and tags it true, which the phone callback reads before recolouring.
     */
    @Override
    public void updateCountdown(int count) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mGetSMSTv != null) {
            if (count > 0) {
                mGetSMSTv.setText(getString(R.string.myy_string_login_get_sms) + " (" + count + "s)");
                mGetSMSTv.setTag(false);
            } else {
                mGetSMSTv.setText(getString(R.string.myy_string_resend));
                mGetSMSTv.setTag(true);
                if (mGetSMSTv.getText().length() == 13) {
                    mGetSMSTv.setTextColor(getResources().getColor(R.color.main_color));
                }
            }
        }
    }

    /**
     * Result of the WeChat lookup: a user with a bound phone goes to the screen chosen by
     * bizState; otherwise this activity is reopened in bind mode with the saved WeChat uid as
     * "code" and the entity's openId, which readArguments then reads.
     */
    @Override
    public void onLoginSuccess(UserInfoEntity entity) {
        XGPushManager.delAllAccount(this);
        XGPushManager.unregisterPush(this);
        finish();
        if (entity.isBindingPhone()) {
            if ("2".equals(entity.getBizState())) {
                openActivity(null, ClassCircleActivity.class);
            } else {
                openActivity(null, MainActivity.class);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("code", weChatUid);
            bundle.putString("openid", entity.getOpenId());
            bundle.putBoolean("islogin", true);
            openActivity(bundle, LoginActivity.class);
        }
    }

    @Override
    public void onLoginError(String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showTip(String msg) {
        ToastUtil.showToast(msg, Toast.LENGTH_SHORT);
    }

    /**
     * Greys the SMS button after a failed request but leaves its tag as it was.
     */
    @Override
    public void showSmsError(String msg) {
        ToastUtil.showToast(msg, Toast.LENGTH_SHORT);
        mGetSMSTv.setTextColor(getResources().getColor(R.color.text_level_2));
    }

    @Override
    public void showFailure(String msg) {
        ToastUtil.showToast(msg, Toast.LENGTH_SHORT);
    }

    /**
     * Uses the same routing as onLoginSuccess(String), after showing a success toast.
     */
    @Override
    public void onBindSuccess(String bizType) {
        ToastUtil.showToast("绑定成功", Toast.LENGTH_SHORT);
        finish();
        if ("2".equals(bizType)) {
            openActivity(null, ClassCircleActivity.class);
        } else {
            openActivity(null, MainActivity.class);
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg, Toast.LENGTH_SHORT);
    }
}
