/*
 * Account and security screen that shows whether WeChat is bound to the account and lets the user
 * bind or rebind it. On start it asks the presenter for the bound state, which comes back through
 * showResult and sets isBound and the label. A tap on the bind row runs the WeChat login, stores
 * the returned uid and asks the presenter to bind. getAccount returns that uid, and
 * showCheckResult then rechecks the bound state so the label refreshes.
 */
package com.jaltevex.mengyy.view.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.di.AccountNSafeComponentImpl;
import com.jaltevex.mengyy.di.AccountNSafeModule;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.presenter.SettingPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.util.WechatAuthHelper;
import com.jaltevex.mengyy.widget.TipDialog;

import java.util.Map;

public class AccountNSafeActivity extends BaseActivity<SettingPresenter> implements AccountNSafeContract.AccountView {
    @BindView(R.id.myy_setting_bind_wechat)
    TextView mWechatTv;

    /**
     * Holds the bound state from the last check. It is false until showResult first runs, so a tap
     * before then binds straight away without the confirmation dialog.
     */
    private boolean isBound;
    /**
     * Holds the uid from the latest successful WeChat login. It is null until then and is returned
     * by getAccount.
     */
    private String uid = null;

    @Override
    public void readArguments(Bundle bundle) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_account_nsafe;
    }

    @Override
    public void initPresenter() {
        // Builds the component with a module holding this view and injects the presenter. initView
        // calls presenter, so this injection has to happen first.
        AccountNSafeComponentImpl.builder().setModule(new AccountNSafeModule(this))
                .build().inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader(getString(R.string.myy_setting_accountandsafe),true,false,false,"", 0);
        // The answer arrives in showResult, which sets isBound and the label.
        presenter.checkWechatBound();
    }

    @OnClick({R.id.myy_header_back,R.id.myy_setting_bind_wechat_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.myy_setting_bind_wechat_layout:
                // When WeChat is already bound, a dialog asks before rebinding. Cancel does
                // nothing and confirm runs the same login as the unbound case.
                if (isBound){
                    new TipDialog(this,"当前账号已绑定微信，是否换绑？","取消",
                            "确定").setListener(new TipDialog.TipDialogListener() {
                        @Override
                        public void onConfirm() {
                            bindWechat();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                }else {
                    bindWechat();
                }
                break;
        }
    }

    private void bindWechat() {

        WechatAuthHelper.login(this, false, new WechatAuthHelper.AuthCallback() {
            @Override
            public void onSuccess(int action, String message, Object data) {
                // The login data is cast to a string map. If it has no uid key, uid becomes null.
                Map<String, String> map = (Map<String, String>) data;
                uid =  map.get("uid");

                // uid is stored before the bind request, so getAccount already returns it while
                // that request runs.
                presenter.bindWechat();
                // Both outcomes clear the helper's callback once the result is handled.
                WechatAuthHelper.clearCallback();
            }

            @Override
            public void onFailure(int action, String message) {
                ToastUtil.showShortToast(message);
                WechatAuthHelper.clearCallback();
            }
        });
    }

    @Override
    public void showResult(BooleanResultEntity resultEntity) {
        // A true result shows the bound text in a muted colour. False shows the tap-to-bind text
        // in the main colour.
        isBound = resultEntity.isResult();
        if (isBound){
            mWechatTv.setText("已绑定");
            mWechatTv.setTextColor(getResources().getColor(R.color.text_level_3));
        }else {
            mWechatTv.setText("点击绑定");
            mWechatTv.setTextColor(getResources().getColor(R.color.main_color));
        }
    }

    @Override
    public void showCheckResult(BooleanResultEntity resultEntity) {
        if (resultEntity.isResult()){
            ToastUtil.showShortToast("绑定成功");
        }else {
            ToastUtil.showShortToast("绑定失败");
        }
        // Rechecks after every attempt, successful or not, so the label and isBound follow the
        // presenter's latest answer.
        presenter.checkWechatBound();
    }

    @Override
    public void showError(String message) {
        ToastUtil.showShortToast(message);
    }

    @Override
    public String getAccount() {
        return uid;
    }
}
