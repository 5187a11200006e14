/*
 * A screen that edits one text value and hands it back to the caller as an activity result. The
 * type argument decides whether the value is a baby name or a circle nickname. readArguments must
 * run before initView, because initView takes the title and hint from type and fills the field
 * from content. The header's right button checks the text, trims it and returns it together with
 * the caller's index.
 */
package com.jaltevex.mengyy.view.circle_info;

import android.content.Intent;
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
import com.jaltevex.mengyy.util.ToastUtil;

public class EditBabyNameActivity extends BaseActivity {
    @BindView(R.id.myy_user_nickname)
    EditText mNicknameEt;
    @BindView(R.id.myy_user_nickname_clear)
    View mNicknameClear;

    /**
     * The caller's position for the edited item, returned unchanged; it is -1 when not supplied.
     */
    private int index;
    private String content;
    private int type;

    public static final int TYPE_BABY_NAME = 1;
    public static final int TYPE_CIRCLE_NICKNAME = 2;

    @Override
    public void readArguments(Bundle arguments) {
        index = arguments.getInt("index", -1);
        // Defaults to empty, so setSelection(content.length()) in initView never sees null.
        content = arguments.getString("content", "");
        type = arguments.getInt("type", TYPE_BABY_NAME);
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_edit_baby_name;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Any type other than the two constants leaves the header and hint unset.
        if (type == TYPE_BABY_NAME) {
            initHeader("编辑宝贝姓名", true, true, true, "完成", getResources().getColor(R.color.main_color));
            mNicknameEt.setHint("请输入宝贝姓名");
        } else if (type == TYPE_CIRCLE_NICKNAME) {
            initHeader("编辑圈子昵称", true, true, true, "完成", getResources().getColor(R.color.main_color));
            mNicknameEt.setHint("请输入圈子昵称");
        }

        mNicknameEt.setText(content);
        mNicknameEt.setSelection(content.length());
        mNicknameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button shows only while the field has text. It follows edits only,
                // because the initial setText runs before this watcher is added.
                if (charSequence.length() != 0) {
                    mNicknameClear.setVisibility(View.VISIBLE);
                } else {
                    mNicknameClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.myy_header_back, R.id.myy_header_right, R.id.myy_user_nickname_clear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myy_header_back:
                setResult(RESULT_CANCELED);
                finish();
                break;

            case R.id.myy_header_right:
                content = mNicknameEt.getText().toString();
                // Whitespace-only input counts as empty: for example, "  " trims to "", so a toast
                // appears and the screen stays open.
                if (TextUtils.isEmpty(content.trim())) {
                    if (type == TYPE_BABY_NAME) {
                        ToastUtil.showShortToast("宝贝名字不能为空");
                    } else if (type == TYPE_CIRCLE_NICKNAME) {
                        ToastUtil.showShortToast("圈子昵称不能为空");
                    }
                    return;
                }
                Intent intent = new Intent();
                // The trimmed text is returned, so " abc " comes back as "abc".
                intent.putExtra("content", content.trim());
                intent.putExtra("index", index);
                setResult(RESULT_OK, intent);
                finish();
                break;

            case R.id.myy_user_nickname_clear:
                mNicknameEt.setText("");
                break;
        }
    }

}
