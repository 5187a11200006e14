/*
 * Collects a feedback report (one or more of three type checkboxes, free text and contact details)
 * and submits it through the presenter when the header's right button is pressed. The presenter
 * answers through onSuccess2, which shows a success view and closes the screen after 1.5 seconds,
 * or through onFailure, which toasts and closes at once.
 */
package com.jaltevex.mengyy.view.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.presenter.ConnectPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.view.pay.ActTempletContract;
import com.jaltevex.mengyy.widget.autohideime.AutoHideImeHelper;

public class FeedBackActivity extends BaseActivity<ConnectPresenter> implements ActTempletContract.DataView {


    @BindView(R.id.myy_setting_feedback_process)
    CheckBox processCb;

    @BindView(R.id.myy_setting_feedback_funtion)
    CheckBox funtionCb;

    @BindView(R.id.myy_setting_feedback_bug)
    CheckBox bugCb;

    @BindView(R.id.myy_setting_feedback_success)
    View successView;

    @BindView(R.id.myy_setting_feedback_content)
    EditText contentEt;

    @BindView(R.id.myy_setting_feedback_connect)
    EditText connectEt;

    @Override
    public void initPresenter() {
        presenter = new ConnectPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        AutoHideImeHelper.attach(this);
        // The header's right button, labelled with the given text, is the submit action handled in
        // onClick.
        initHeader("我要反馈",true,true, true, "提交", getResources().getColor(R.color.main_color));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @Override
    public void onSuccess2(Object object) {
        successView.setVisibility(View.VISIBLE);
        // The delay keeps the success view on screen for 1500 ms before finish; posting on the
        // view runs it on the UI thread.
        successView.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1500);
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.showShortToast("反馈失败");
        finish();
    }

    @OnClick({R.id.myy_header_back, R.id.myy_header_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.myy_header_right:
                // Checks run in order and stop at the first failure with its own toast: no type
                // chosen, then empty content, then empty contact. Whitespace-only text counts as
                // filled, since TextUtils.isEmpty only tests for null or zero length.
                if (!processCb.isChecked() && !funtionCb.isChecked() && !bugCb.isChecked()) {
                    ToastUtil.showShortToast("请至少选择一个反馈类型");
                    break;
                }

                if (TextUtils.isEmpty(contentEt.getText().toString())) {
                    ToastUtil.showShortToast("请输入反馈内容");
                    break;
                }

                if (TextUtils.isEmpty(connectEt.getText().toString())) {
                    ToastUtil.showShortToast("请输入您的联系方式");
                    break;
                }

                // All three flags are sent, so several types can be reported at once.
                presenter.submitFeedback(processCb.isChecked(), funtionCb.isChecked(), bugCb.isChecked(), contentEt.getText().toString(), connectEt.getText().toString());
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_feed_back;
    }
}
