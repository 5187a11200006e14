/*
 * Shows one circle's details and lets the user leave it, edit their nickname in it, open its
 * member list and share it. readArguments takes the circle id. initView closes the screen when
 * that id is 0 and otherwise asks TopicPresenter to load the circle. All presenter results arrive
 * in onSuccess, which tells them apart by runtime type, so loading and leaving share one callback.
 * The nickname edit goes out to EditBabyNameActivity and returns through onActivityResult, which
 * updates the label and then calls presenter.updateCircleNickName.
 */
package com.jaltevex.mengyy.view.circle_info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.presenter.TopicPresenter;
import com.jaltevex.mengyy.util.LogUtils;
import com.jaltevex.mengyy.util.ShareUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.module.bean.CircleInfoEntity;
import com.jaltevex.mengyy.module.bean.ShareInfoEntity;
import com.jaltevex.mengyy.view.pay.ActTempletContract;
import com.jaltevex.mengyy.view.pay.CircleContract;
import com.jaltevex.mengyy.widget.MenuDialog;
import com.jaltevex.mengyy.widget.ShareDialog;
import com.jaltevex.mengyy.widget.TipDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class CircleInfoActivity
        extends BaseActivity<TopicPresenter> implements CircleContract.CircleView {

    /**
     * Comes from the "id" argument; 0 means it was absent, since getLong falls back to 0.
     */
    private long circleId;
    /**
     * bizTypeName and circleName are kept from the last loaded CircleInfoEntity so the member
     * screen can be opened with them.
     */
    private String bizTypeName;
    private String circleName;
    @BindView(R.id.myy_circle_info_name)
    TextView myyCircleInfoName;
    @BindView(R.id.myy_circle_info_members)
    TextView myyCircleInfoMembers;
    @BindView(R.id.myy_circle_info_exit)
    Button myyCircleInfoExit;
    @BindView(R.id.myy_circle_info_nickname)
    TextView myyCircleInfoNickname;

    @Override
    public void initPresenter() {
        this.presenter = new TopicPresenter(this);
    }

    @Override
    public void readArguments(Bundle args) {
        this.circleId = args.getLong("id");
    }

    @Override
    public void initView(Bundle args) {
        initHeader("圈子信息", true, true, true, "退出圈子", getResources().getColor(R.color.main_color));
        // Catches a screen opened without a circle id. The return stops loadCircleInfo from
        // running after finish.
        if (circleId == 0) {
            ToastUtil.showShortToast("获取圈子信息有误，请稍后再试");
            finish();
            return;
        }
        this.presenter.loadCircleInfo(circleId);
    }

    private void bindCircleInfo(CircleInfoEntity data) {
        this.bizTypeName = data.getBizTypeName();
        this.circleName = data.getName();
        // The two strings are joined with no separator, so "Class" and "A" show as "ClassA".
        myyCircleInfoName.setText(this.bizTypeName + this.circleName);
        myyCircleInfoNickname.setText(data.getUserNickName());
        myyCircleInfoMembers.setText(String.valueOf(data.getMemberNum()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_circle_info;
    }

    @OnClick({R.id.myy_header_back, R.id.myy_circle_info_members, R.id.myy_circle_info_nickname, R.id.myy_header_right, R.id.myy_circle_info_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
            // Leaving happens only on confirm. Its result comes back as a BooleanResultEntity in
            // onSuccess, which then closes the screen.
            case R.id.myy_header_right:
                //退出圈子
                new TipDialog(CircleInfoActivity.this, "确定退出圈子 '" + myyCircleInfoName.getText() + "' 么，退出后将无法即时收到该圈子最新动态", "考虑一下", "确定退出")
                        .setListener(new TipDialog.TipDialogListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                presenter.quitCircle(circleId);
                            }
                        }).show();
                break;
            case R.id.myy_circle_info_nickname:
                // The editor receives type 2 and the current nickname, and replies under request
                // code 100.
                Bundle bundle12 = new Bundle();
                bundle12.putInt("type", 2);
                bundle12.putString("content", myyCircleInfoNickname.getText().toString());
                openActivityForResult(bundle12, EditBabyNameActivity.class, 100);
                break;
            case R.id.myy_circle_info_members:
                // Passes the names stored by bindCircleInfo; they are still null if the circle has
                // not loaded yet.
                Bundle bundle = new Bundle();
                bundle.putString("main_name", this.bizTypeName);
                bundle.putString("sub_name", this.circleName);
                bundle.putLong("id", this.circleId);
                openActivity(bundle, CircleMemberActivity.class);
                break;
            // The view bound as myyCircleInfoExit starts sharing; leaving is handled by the
            // header's right view above.
            case R.id.myy_circle_info_exit:
                shareCircle();
                break;
        }
    }

    private void shareCircle() {
        // Passes "6" and the circle id to ShareUtil.submit. Both callback outcomes call
        // hideProgress. On success, a ShareDialog maps the chosen menu position to a share target.
        ShareUtil.submit("6", circleId, new ActTempletContract.DataCallback() {
            @Override
            public void onSuccess(Object ent) {
                final ShareInfoEntity shareInfo = (ShareInfoEntity) ent;
                hideProgress();
                new ShareDialog(CircleInfoActivity.this, new MenuDialog.OnMenuClickListener() {
                    @Override
                    public void onItemSelected(int position) {
                        switch (position) {
                            case 0:
                                //分享给朋友
                                if (TextUtils.isEmpty(shareInfo.getMiniprogramUrl())) {
                                    ShareUtil.shareWebPageEntity(CircleInfoActivity.this, SHARE_MEDIA.WEIXIN, shareInfo);
                                } else {
                                    ShareUtil.shareMiniProgramEntity(CircleInfoActivity.this, shareInfo);
                                }
                                break;
                            case 1:
                                //分享到朋友圈
                                ShareUtil.shareWebPageEntity(CircleInfoActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, shareInfo);
                                break;
                            case 2:
                                //分享到qq
                                ShareUtil.shareWebPageEntity(CircleInfoActivity.this, SHARE_MEDIA.QQ, shareInfo);
                                break;
                            // An unexpected position falls back to the same WEIXIN web page share
                            // as position 0 without a URL.
                            default:
                                ShareUtil.shareWebPageEntity(CircleInfoActivity.this, SHARE_MEDIA.WEIXIN, shareInfo);
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            }

            @Override
            public void onFailure(String info) {
                ToastUtil.showShortToast("调起分享失败");
                LogUtils.e("myy", info);
                hideProgress();
            }
        });
    }


    @Override
    public void onSuccess(Object data) {
        if (data instanceof CircleInfoEntity) {
            bindCircleInfo((CircleInfoEntity) data);
        } else if (data instanceof BooleanResultEntity) {
            ToastUtil.showShortToast("退出成功");
            finish();
        } else {
            // Any result that is neither circle data nor a BooleanResultEntity goes straight to a
            // toast.
            ToastUtil.showShortToast(data);
        }
    }

    @Override
    public void onFailure(String errorInfo) {
        // Failures of any request (load, leave or nickname update) only show the message; no view
        // is reset.
        ToastUtil.showShortToast(errorInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    //编辑昵称
                    String newName = data.getStringExtra("content");
                    myyCircleInfoNickname.setText(newName);
                    this.presenter.updateCircleNickName(circleId, newName);
                    break;
            }
        }
    }
}
