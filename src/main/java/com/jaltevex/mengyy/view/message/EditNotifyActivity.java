package com.jaltevex.mengyy.view.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.presenter.InteractionPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.view.message.adapter.GNoticesAdapter;
import com.jaltevex.mengyy.view.pay.BaseView3;
import com.jaltevex.mengyy.widget.easyrecyclerview.decoration.DividerDecoration;

import java.util.ArrayList;

/**
 * Three modes set by "type": 0 lists notices, 1 publishes a notice, anything else edits the group
 * nickname. Saved text returns as "data" with RESULT_OK.
 */
public class EditNotifyActivity extends BaseActivity<InteractionPresenter> implements BaseView3.Callback2 {

    @BindView(R.id.myy_user_nickname)
    EditText mNicknameEt;
    @BindView(R.id.myy_user_nickname_clear)
    View mClearView;
    @BindView(R.id.myy_act_detail_tip_layout)
    View mTipsLayout;
    @BindView(R.id.myy_act_detail_tip_close)
    View mTipsClose;
    @BindView(R.id.myy_act_detail_tip_content)
    TextView mTipsContent;

    @BindView(R.id.myy_chat_notice)
    View noticeLayout;
    @BindView(R.id.myy_user_nickname_layout)
    View nameLayout;
    @BindView(R.id.myy_chat_notice_line)
    View noticeLine;
    @BindView(R.id.myy_chat_notice_list)
    RecyclerView noticesList;

    private String content;//群昵称
    private int type;//0:查看群公告 1:发布群公告 其他:编辑群昵称
    private String date;
    private long  groupId;//群id
    private GNoticesAdapter noticesAdapter;//群公告adapter


    @Override
    public void initPresenter() {
        presenter = new InteractionPresenter(this);
    }

    @Override
    public void readArguments(Bundle bundle) {
        // Missing extras give "", type 0 and gid 0, so content is never null below.
        content = bundle.getString("content", "");
        date = bundle.getString("date", "");
        type = bundle.getInt("type", 0);
        groupId =bundle.getLong("gid",0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_edit_notify;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (type == 0) {//列表
            initHeader("查看群公告", true, false, false, "保存",getResources().getColor(R.color.main_color));
            mTipsContent.setText("只有群主才能编辑群公告");
            nameLayout.setVisibility(View.GONE);
            mTipsClose.setVisibility(View.GONE);
            noticeLine.setVisibility(View.GONE);
            initNotices();
        } else if (type == 1) {
            mTipsLayout.setVisibility(View.GONE);
            initHeader("编辑群公告", true, true, true, "发布",getResources().getColor(R.color.main_color));
            mNicknameEt.setHint("点击此处发布新的群公告");
            // Minimum height is in pixels, not dp.
            mNicknameEt.setMinHeight(240);
            mNicknameEt.setMaxLines(4);
            initNotices();
        } else {
            initHeader("编辑群昵称", true, true, true, "保存",getResources().getColor(R.color.main_color));
            noticeLayout.setVisibility(View.GONE);
            mTipsLayout.setPadding(30, 20, 10, 10);
            mNicknameEt.setText(content);
            mNicknameEt.setSelection(content.length());
            mNicknameEt.setHint("请输入您的群昵称");
            // This limits width only. The 10-character cap is enforced by the watcher below.
            mNicknameEt.setMaxEms(10);
            mNicknameEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) mClearView.setVisibility(View.VISIBLE);
                    else mClearView.setVisibility(View.GONE);
                    // Setting the shorter text fires onTextChanged again at length 10, which stops
                    // the truncation.
                    if (s.length() > 10) mNicknameEt.setText(s.subSequence(0, 10));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

    }

    /**
     * Runs only in modes 0 and 1, so noticesAdapter stays null in nickname mode.
     */
    private void initNotices() {
        noticesAdapter = new GNoticesAdapter(this);
        noticesList.setLayoutManager(new LinearLayoutManager(this));
        noticesList.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.background_color), 1));
        noticesList.setAdapter(noticesAdapter);
        // The result arrives in onSuccess8 or onFailure.
        presenter.loadGroupNotices(1,200,groupId);
    }

    @OnClick({R.id.myy_act_detail_tip_close, R.id.myy_header_back, R.id.myy_header_right, R.id.myy_user_nickname_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_act_detail_tip_close:
                mTipsLayout.setVisibility(View.GONE);
                break;
            case R.id.myy_header_back:
                // 0 equals RESULT_CANCELED, so the caller receives no data.
                setResult(0);
                finish();
                break;
            case R.id.myy_header_right:
                content = mNicknameEt.getText().toString();
                // Whitespace-only input is rejected, and the text sent back is trimmed.
                if (TextUtils.isEmpty(content.trim())) {
                    ToastUtil.showShortToast("内容不能为空");
                    return;
                }
                Intent it = new Intent();
                it.putExtra("data", content.trim());
                setResult(RESULT_OK, it);
                finish();
                break;
            case R.id.myy_user_nickname_clear:
                mNicknameEt.setText("");
                break;
        }
    }

    @Override
    public void onSuccess8(Object list) {
        // Reached only after initNotices, which created noticesAdapter.
        noticesAdapter.loadNotices((ArrayList) list,true);
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.showShortToast(message);
    }
}
