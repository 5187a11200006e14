/*
 * The three overrides give BaseActivity the layout, the presenter injection and the view setup;
 * initPresenter injects SettingPresenter2 through SettingComponentImpl with a SettingModule built
 * on this view. initView sets a titled header and routes every clickable row to onClick, which
 * switches on the view id to finish, open a sub-screen or ask about signing out. Signing out runs
 * only after TipDialog reports a confirm.
 */
package com.jaltevex.mengyy.view.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.di.SettingComponentImpl;
import com.jaltevex.mengyy.di.SettingModule;
import com.jaltevex.mengyy.presenter.SettingPresenter2;
import com.jaltevex.mengyy.view.splash.LoginEntryActivity;
import com.jaltevex.mengyy.view.user.FeedBackActivity;
import com.jaltevex.mengyy.widget.TipDialog;

/**
 * Settings, opened from the Me tab: entries to account & security, check update, contact us and
 * feedback, and sign out. Sign out forgets the saved login (token, user info, circle mark) and
 * opens the login entry in a new task, so no screen of the signed-in user stays behind it.
 */
public class SettingActivity extends BaseActivity<SettingPresenter2> implements SettingContract.SettingView, View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_setting;
    }

    @Override
    public void initPresenter() {
        // The module receives this activity as its view, so injection has to run before the
        // presenter is used.
        SettingComponentImpl.builder().setModule(new SettingModule(this))
                .build().inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("设置", true, false, false, "", 0);
        // The header back button is routed here too, so onClick handles it by finishing the
        // screen.
        findViewById(R.id.myy_header_back).setOnClickListener(this);
        findViewById(R.id.myy_setting_account_layout).setOnClickListener(this);
        findViewById(R.id.myy_setting_checkupdate_layout).setOnClickListener(this);
        findViewById(R.id.myy_setting_connectus_layout).setOnClickListener(this);
        findViewById(R.id.myy_setting_feedback_layout).setOnClickListener(this);
        findViewById(R.id.myy_setting_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each id needs both a setOnClickListener in initView and a case here; an id with only one
        // of the two does nothing on click.
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.myy_setting_account_layout:
                startActivityWithAnim(null, AccountNSafeActivity.class);
                break;
            case R.id.myy_setting_checkupdate_layout:
                startActivityWithAnim(null, CheckUpdateActivity.class);
                break;
            case R.id.myy_setting_connectus_layout:
                startActivityWithAnim(null, ConnectUsActivity.class);
                break;
            case R.id.myy_setting_feedback_layout:
                startActivityWithAnim(null, FeedBackActivity.class);
                break;
            case R.id.myy_setting_logout:
                // The dialog only calls back; cancelling leaves the saved login as it was, so
                // onCancel is empty.
                new TipDialog(this, "确定退出登录？", "取消", "确定").setListener(new TipDialog.TipDialogListener() {
                    @Override
                    public void onConfirm() {
                        logout();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
                break;
        }
    }

    private void logout() {
        // The keys SharedPrefUtil.saveUserInfo writes at login.
        Hawk.delete("hawk_user_token");
        // Deleting these keys before starting the login entry means the next screen finds no saved
        // session.
        Hawk.delete("hawk_user_info");
        Hawk.delete("hawk_has_circle");
        Intent intent = new Intent(this, LoginEntryActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity already in the task and leaves the login
        // entry as the only one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
