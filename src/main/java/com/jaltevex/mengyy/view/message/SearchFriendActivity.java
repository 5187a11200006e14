/*
 * Looks up a single user by the text typed into the search box and opens that user's profile.
 * Pressing the search key hides the keyboard and passes the text to the InteractionPresenter
 * created in initPresenter, which answers through onSuccess8 or onFailure. A null result or a
 * failure shows the no-result view. A result whose friend token equals the stored user's push
 * token shows a dialog instead. Any other result opens FriendInfoActivity.
 */
package com.jaltevex.mengyy.view.message;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.SearchFriendEntity;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.presenter.InteractionPresenter;
import com.jaltevex.mengyy.view.pay.BaseView3;
import com.jaltevex.mengyy.view.user_index.FriendInfoActivity;
import com.jaltevex.mengyy.widget.TipDialog;

/**
 * 搜索用户
 */

public class SearchFriendActivity extends BaseActivity<InteractionPresenter> implements BaseView3.Callback2<SearchFriendEntity> {
    @BindView(R.id.myy_act_search_address_search)
    EditText mSearchEt;

    @BindView(R.id.myy_search_friend_no_result)
    View mNoResultView;

    /**
     * Read from the "id" argument, 0 when absent.
     */
    private long userId;

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_search_friend;
    }

    @Override
    public void initPresenter() {
        presenter = new InteractionPresenter(this);
    }

    @Override
    public void readArguments(Bundle arguments) {
        userId = arguments.getLong("id", 0);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Starts hidden; only a null result or a failure shows it, and only a successful lookup of
        // another user hides it again.
        mNoResultView.setVisibility(View.GONE);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks for the keyboard to show when the window gets focus, so typing can start at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mSearchEt.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                imm.hideSoftInputFromWindow(mSearchEt.getWindowToken(), 0);
                presenter.searchFriend(mSearchEt.getText().toString());
            }
            // Returning false lets the editor's default action handling run as well.
            return false;
        });
    }

    @OnClick(R.id.myy_header_right_tv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_right_tv:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess8(SearchFriendEntity result) {
        if (result == null) {
            mNoResultView.setVisibility(View.VISIBLE);
        } else {
            // The signed-in user's info is read from Hawk storage under the key "hawk_user_info".
            UserInfoEntity entity = com.orhanobut.hawk.Hawk.get("hawk_user_info");
            // searching for one's own account is not allowed
            if (entity.getPushToken().equals(result.getFriendToken())) {
                // Both dialog callbacks are empty, and the early return leaves the no-result view
                // as it was.
                new TipDialog(this, "不能搜索自己的账号哦~", "知道了")
                        .setListener(new TipDialog.TipDialogListener() {
                            @Override
                            public void onConfirm() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();
                return;
            }
            mNoResultView.setVisibility(View.GONE);
            Bundle bundle = new Bundle();
            // The found user's token and the type "2" go to the profile screen as strings.
            bundle.putString("token", result.getFriendToken());
            bundle.putString("type", "2");
            openActivity(bundle, FriendInfoActivity.class);
        }
    }

    @Override
    public void onFailure(String msg) {
        // The message is not shown, so any failure looks the same as finding no user.
        mNoResultView.setVisibility(View.VISIBLE);
    }
}
