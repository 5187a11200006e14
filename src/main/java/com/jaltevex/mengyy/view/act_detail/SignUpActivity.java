/*
 * Collects adult and child counts for one activity sign-up and submits them. readArguments takes
 * the activity id and the time to display. onClick adjusts the counts, and refreshCounts redraws
 * the numbers and delete icons. The confirm button calls presenter.submitSignUp, and the current
 * values are available through the SignUpView getters. showResult closes the screen and opens the
 * success page on a true result; showError shows a toast.
 */
package com.jaltevex.mengyy.view.act_detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.di.SignUpComponentImpl;
import com.jaltevex.mengyy.di.SignUpModule;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.presenter.SignUpPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.view.act_publish.PublishSuccessActivity;

public class SignUpActivity extends BaseActivity<SignUpPresenter> implements SignUpContract.SignUpView {
    private long activityId;
    /**
     * Both counts start at 1, never drop below 0 through the delete buttons, and have no upper
     * limit.
     */
    private int adultCount = 1;
    private int childCount = 1;
    private String time;
    @BindView(R.id.myy_act_detail_act_time)
    TextView mActTime;
    @BindView(R.id.myy_act_detail_adult_num)
    TextView mAdultNum;
    @BindView(R.id.myy_act_detail_child_num)
    TextView mChildNum;
    @BindView(R.id.myy_act_detail_adult_add)
    ImageView mAdultAdd;
    @BindView(R.id.myy_act_detail_adult_delete)
    ImageView mAdultDelete;
    @BindView(R.id.myy_act_detail_child_add)
    ImageView mChildAdd;
    @BindView(R.id.myy_act_detail_child_delete)
    ImageView mChildDelete;

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_sign_up;
    }

    @Override
    public void initPresenter() {
        // The component, built with a module that wraps this view, injects the presenter; the
        // confirm branch calls presenter, so this must run before any click.
        SignUpComponentImpl.builder()
                .module(new SignUpModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void readArguments(Bundle bundle) {
        // A missing id gives 0, and a missing time gives a placeholder label.
        activityId = bundle.getLong("activity_id", 0L);
        time = bundle.getString("time", "[未知时间]");
    }

    @Override
    public void initView(Bundle data) {
        initHeader("提交报名", true, false, false, "", 0);
        mActTime.setText(time);
        mAdultNum.setText(adultCount + "");
        mChildNum.setText(childCount + "");
    }

    @OnClick({R.id.myy_act_detail_adult_delete, R.id.myy_act_detail_adult_add, R.id.myy_act_detail_child_delete, R.id.myy_act_detail_child_add, R.id.myy_act_publish_confirm, R.id.myy_header_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                break;

            case R.id.myy_act_detail_adult_delete:
                // The check keeps the count at 0 on repeated delete taps, but refreshCounts still
                // runs so the icon matches zero.
                if (adultCount > 0) {
                    adultCount--;
                }
                refreshCounts();
                break;

            case R.id.myy_act_detail_adult_add:
                adultCount++;
                refreshCounts();
                break;

            case R.id.myy_act_detail_child_delete:
                if (childCount > 0) {
                    childCount--;
                }
                refreshCounts();
                break;

            case R.id.myy_act_detail_child_add:
                childCount++;
                refreshCounts();
                break;

            case R.id.myy_act_publish_confirm:
                // Submitting needs at least one participant: 0 adults and 2 children passes, while
                // 0 and 0 shows a toast and returns.
                if (childCount == 0 && adultCount == 0) {
                    ToastUtil.showShortToast("请填写参与人数");
                    return;
                }
                presenter.submitSignUp();
                break;

        }
    }

    /**
     * Each delete icon shows one image while its count is above zero and another at zero; for
     * example, when the adult count drops from 1 to 0 the adult delete icon switches.
     */
    public void refreshCounts() {
        if (adultCount > 0) {
            mAdultDelete.setImageResource(R.mipmap.myy_tijaiobaoming_jianrenshuhu_huangse);
        } else {
            mAdultDelete.setImageResource(R.mipmap.myy_tijaiobaoming_jianrenshuhuise);
        }
        mAdultNum.setText(adultCount + "");
        if (childCount > 0) {
            mChildDelete.setImageResource(R.mipmap.myy_tijaiobaoming_jianrenshuhu_huangse);
        } else {
            mChildDelete.setImageResource(R.mipmap.myy_tijaiobaoming_jianrenshuhuise);
        }
        mChildNum.setText(childCount + "");
    }

    @Override
    public long getActivityId() {
        return activityId;
    }

    @Override
    public int getAdultCount() {
        return adultCount;
    }

    @Override
    public int getChildCount() {
        return childCount;
    }

    @Override
    public void showResult(BooleanResultEntity result) {
        // A false result does nothing here, and the user stays on the form.
        if (result.isResult()) {
            // finish() runs before openActivity, so going back from the success page does not
            // return to this form; the page receives type 1 and the activity id.
            finish();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putLong("id", activityId);
            openActivity(bundle, PublishSuccessActivity.class);
        }
    }

    @Override
    public void showError(String result) {
        ToastUtil.showShortToast(result);
    }


}
