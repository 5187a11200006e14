/*
 * Collects baby entries in a list backed by AddBabyAdapter, checks them on submit and hands the
 * complete ones to AddBabyPresenter. initPresenter builds an AddBabyComponentImpl around an
 * AddBabyModule wrapping this view and injects into the activity. initView sets up the
 * RecyclerView and calls addBaby once. The commit button runs submitBabies, which may ask for
 * confirmation in a TipDialog before calling presenter.submitBabies, and showSuccess then opens
 * MainActivity. Schools and names picked on other screens come back through onActivityResult and
 * are written into the adapter at the index they carry.
 */
package com.jaltevex.mengyy.view.circle_info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.di.AddBabyComponentImpl;
import com.jaltevex.mengyy.di.AddBabyModule;
import com.jaltevex.mengyy.module.bean.BabyInfoEntity;
import com.jaltevex.mengyy.module.bean.SchoolInfoEntity;
import com.jaltevex.mengyy.presenter.AddBabyPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.view.circle_info.adapter.AddBabyAdapter;
import com.jaltevex.mengyy.widget.TipDialog;
import com.jaltevex.mengyy.widget.autohideime.AutoHideImeHelper;

import java.util.ArrayList;
import java.util.List;

public class AddBabyActivity extends BaseActivity<AddBabyPresenter>
        implements BabyInfoContract.BabyInfoView {

    private AddBabyAdapter adapter;

    @BindView(R.id.myy_add_baby_recyclerView)
    RecyclerView mRecyclerView;

    @Override
    public void initPresenter() {
        // The module receives this activity as its view, so presenter replies arrive in
        // showSuccess and showInfo below.
        AddBabyComponentImpl.builder().setModule(new AddBabyModule(this)).build().inject(this);
    }

    @Override
    public void readArguments(Bundle args) {

    }

    @Override
    public void initView(Bundle args) {
        AutoHideImeHelper.attach(this);
        this.adapter = new AddBabyAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.addBaby();
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_add_baby;
    }

    @OnClick({R.id.myy_login_commit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            /** 提交 **/
            case R.id.myy_login_commit_btn:
                submitBabies();
                break;
        }
    }

    private void submitBabies() {
        // Takes positions 0 up to but not including getItemCount()-1, so the last counted position
        // is never checked or submitted; with an item count of 3, only entries 0 and 1 are looked
        // at.
        final List<BabyInfoEntity> babies = adapter.getBabies().subList(0,adapter.getItemCount()-1);
        final ArrayList<BabyInfoEntity> validBabies = new ArrayList<>();
        // isValid records that at least one entry passed and isIncomplete that at least one
        // failed; together they choose one of the three outcomes below.
        boolean isValid = false;
        boolean isIncomplete = false;
        for (int i = 0; i < babies.size(); i++) {
            BabyInfoEntity baby = babies.get(i);
            // An entry is incomplete if it has no name, or if its state is "1" and no school is
            // set. A name with no school and state "2" is valid. A name with no school and any
            // other state matches neither branch, so it is dropped without setting isIncomplete.
            if (TextUtils.isEmpty(baby.getName()) || (baby.getSchool()==null&&"1".equals(baby.getState()))) {
                //说明此孩子的信息不完整,跳过处理
                isIncomplete = true;
            }else if (!TextUtils.isEmpty(baby.getName()) && (baby.getSchool()!=null||"2".equals(baby.getState()))) {
                validBabies.add(baby);
                isValid = true;
            }
        }
        // Mixed results ask first and submit only validBabies on confirm. All-valid results submit
        // at once. With no valid entry, a one-button notice appears and nothing is sent.
        if (isValid) {
            //存在ok数据
            if (isIncomplete) {
                // Cancelling does nothing and leaves the user on the form to keep editing.
                new TipDialog(AddBabyActivity.this, "存在信息未完善的宝贝信息，提交只会保存已经填写完善的宝贝信息，是否继续提交？", "返回编辑", "确认提交")
                        .setListener(new TipDialog.TipDialogListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                presenter.submitBabies(validBabies);
                            }
                        }).show();
            } else {
                presenter.submitBabies(validBabies);
            }
        } else {
            //数据不完整
            new TipDialog(AddBabyActivity.this, "请至少完善一个宝贝的信息", "知道了")
                    .setListener(new TipDialog.TipDialogListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {

                        }
                    }).show();
        }
    }

    @Override
    public void showSuccess(String info) {
        // Any success from the presenter opens MainActivity with no arguments; the info text is
        // not shown.
        openActivity(null, MainActivity.class);
    }

    @Override
    public void showInfo(String info) {
        ToastUtil.showShortToast(info);
    }

    @Override
    public void showError(String info) {

    }

    @Override
    public void showWarning(String info) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled child screen leaves the adapter untouched, and data is only read after this
        // check.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request code 500 returns a SchoolInfoEntity under "data" and the row position under
            // "index". A missing index reaches setBabySchool as -1.
            case 500:
                int index = data.getIntExtra("index", -1);
                adapter.setBabySchool(index, (SchoolInfoEntity) data.getSerializableExtra("data"));
                break;
            // Request code 501 returns the edited name under "content" for the row given in
            // "index".
            case 501:
                int bIndex = data.getIntExtra("index", -1);
                adapter.setBabyName(bIndex, data.getStringExtra("content"));
                break;
        }
    }
}
