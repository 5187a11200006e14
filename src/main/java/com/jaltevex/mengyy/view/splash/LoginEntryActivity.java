/*
 * Login entry screen that offers phone login or WeChat login over a background image. For WeChat,
 * WechatAuthHelper authorizes, the returned uid is stored in a field and sent to SplashPresenter,
 * and the presenter answers through onLoginSuccess or onLoginError. On success the user is routed
 * by whether a phone number is bound and by the business state; otherwise the phone login screen
 * opens with the WeChat identifiers. The activity result is forwarded to UMShareAPI so that its
 * authorization flow can report back.
 */
package com.jaltevex.mengyy.view.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.presenter.SplashPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.util.WechatAuthHelper;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.view.circle_info.AddBabyActivity;
import com.jaltevex.mengyy.view.login.LoginActivity;
import com.umeng.socialize.UMShareAPI;

import java.util.Map;

public class LoginEntryActivity extends BaseActivity<SplashPresenter> implements LoginContract.LoginView<UserInfoEntity>{

    @BindView(R.id.myy_login_entry_background)
    ImageView imageView;

    /**
     * Set in the auth callback before the presenter call, and read later by onLoginSuccess to pass
     * it on as "code".
     */
    private String uid;

    @Override
    public void initPresenter() {
        presenter = new SplashPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Glide.with(this).load(R.drawable.myy_login_entry_bg)
                .apply(ApiConfig.applyImageOptions(null).centerCrop())
                .into(imageView);

        // Removes any stored push token each time this screen's views are initialised.
        Hawk.delete("hawk_push_token");
    }

    @OnClick({R.id.myy_login_by_phone_tv, R.id.myy_login_by_wechat_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_login_by_phone_tv:
                startActivity(new Intent(LoginEntryActivity.this, LoginActivity.class));
                break;
            case R.id.myy_login_by_wechat_tv:
                wechatLogin();
                break;
            default:
                break;
        }
    }

    private void wechatLogin() {
        // The second argument is passed as false; both outcomes clear the helper's stored callback
        // once they have handled the result.
        WechatAuthHelper.login(this, false, new WechatAuthHelper.AuthCallback() {
            @Override
            public void onSuccess(int platform, String action, Object object) {
                // Assumes the auth result is a string map holding the WeChat "uid"; uid must be
                // assigned before the presenter call because onLoginSuccess reads it.
                Map<String, String> map = (Map<String, String>) object;
                uid=map.get("uid");
                presenter.loginWithWechat(uid);
                WechatAuthHelper.clearCallback();
            }

            @Override
            public void onFailure(int platform, String errorMessage) {
                ToastUtil.showShortToast(errorMessage);
                WechatAuthHelper.clearCallback();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the share SDK receive results from the screens it launched; without this its
        // authorization callbacks may not arrive.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoginSuccess(UserInfoEntity userInfo) {
        // A bound phone leads into the app, to AddBabyActivity when bizState is "2" and to
        // MainActivity otherwise; an unbound account goes to LoginActivity to finish binding.
        if(userInfo.isBindingPhone()){
            if ("2".equals(userInfo.getBizState())) {
                startActivityWithAnim(null, AddBabyActivity.class);
            } else {
                openActivity(null, MainActivity.class);
            }
        }else {
            Bundle bundle=new Bundle();
            bundle.putString("code",uid);
            bundle.putString("openid",userInfo.getOpenId());
            // The bundle carries the WeChat uid as "code", the openid from the server, and
            // islogin=true for LoginActivity.
            bundle.putBoolean("islogin",true);
            startActivityWithAnim(bundle, LoginActivity.class);
        }
    }

    @Override
    public void onLoginError(String error) {
        ToastUtil.showShortToast(error);
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_login_entry;
    }
}
