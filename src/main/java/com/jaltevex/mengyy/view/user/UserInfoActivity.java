/*
 * Opened from the profile page's edit entry, it shows a header titled "个人资料" and closes when the
 * header's back button is tapped; it loads no data and creates no presenter.
 */
package com.jaltevex.mengyy.view.user;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;

public class UserInfoActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_user_baby_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initHeader("个人资料", true, false, false, "", 0);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.myy_header_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
        }
    }
}
