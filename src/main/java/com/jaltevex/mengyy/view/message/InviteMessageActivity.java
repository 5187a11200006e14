/*
 * Lets the user edit a verification message and send it as a friend request. readArguments takes
 * name, token and type from the extras. initView fills the field with "我是" plus the name and shows
 * the clear button only while the field has text. The header's right button trims the text,
 * rejects an empty one, and passes token, type and the text to presenter.sendFriendRequest. The
 * presenter reports back through onSuccess8 or onFailure.
 */
package com.jaltevex.mengyy.view.message;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.presenter.InteractionPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.view.pay.BaseView3;

/**
 * 描    述：发验证消息界面
 */
public class InviteMessageActivity extends BaseActivity<InteractionPresenter> implements BaseView3.Callback2 {

    @BindView(R.id.myy_user_nickname)
    EditText mNicknameEt;
    @BindView(R.id.myy_user_nickname_clear)
    View mNicknameClear;

    /**
     * 发送者的昵称
     */
    private String friendName;

    /**
     * Passed unchanged to sendFriendRequest, together with type.
     */
    private String token;

    /**
     * 来源
     */
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_invite_message;
    }

    @Override
    public void initPresenter() {
        // The presenter is built with this activity as its callback, so onSuccess8 and onFailure
        // are called here.
        presenter = new InteractionPresenter(this);
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {
        friendName = savedInstanceState.getString("name");
        token = savedInstanceState.getString("token");
        type = savedInstanceState.getString("type");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader(getString(R.string.myy_string_invite_verify), true, true, true,
                "发送", getResources().getColor(R.color.main_color));

        mNicknameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int i2, int i3) {
                // The clear button appears with the first character and hides when the field
                // becomes empty, including after the clear button sets it to "".
                if (s.length() != 0) {
                    mNicknameClear.setVisibility(View.VISIBLE);
                } else {
                    mNicknameClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The field is filled after the listener is attached, so the clear button is visible from
        // the start.
        mNicknameEt.setText("我是" + friendName);
        // Puts the cursor at the end, so typing adds to the prefilled text.
        mNicknameEt.setSelection(mNicknameEt.getText().length());
    }

    @OnClick({R.id.myy_header_back, R.id.myy_header_right,
            R.id.myy_user_nickname_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.myy_header_right:
                // friendName is reused to hold the trimmed message; text of only spaces trims to
                // empty and is rejected with a toast.
                friendName = mNicknameEt.getText().toString().trim();
                if (TextUtils.isEmpty(friendName)) {
                    ToastUtil.showShortToast(getString(R.string.myy_content_not_arrow_empty));
                    return;
                }
                presenter.sendFriendRequest(token, type, friendName);
                break;
            case R.id.myy_user_nickname_clear:
                mNicknameEt.setText("");
                break;
        }
    }

    @Override
    public void onSuccess8(Object data) {
        ToastUtil.showShortToast("好友申请发送成功！");
        // The result is set before finish, so the screen that opened this one receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailure(String errorMsg) {
        ToastUtil.showShortToast("好友申请发送失败：" + errorMsg);
        // The screen stays open after a failure, so the user can edit and send again; a later
        // success replaces this result with RESULT_OK.
        setResult(RESULT_CANCELED);
    }
}
