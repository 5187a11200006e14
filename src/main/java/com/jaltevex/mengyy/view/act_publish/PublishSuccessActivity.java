/*
 * Shows the result screen after publishing an activity or signing up for one, and lets the user
 * leave, return home, or share the activity. readArguments supplies type and activityId, which
 * initView and onClick depend on. A share button stores the chosen SHARE_MEDIA in shareMedia, and
 * requestShareInfo fetches share data through ShareUtil.submit; its callback then picks
 * mini-program or web-page sharing from that stored value.
 */
package com.jaltevex.mengyy.view.act_publish;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.util.LogUtils;
import com.jaltevex.mengyy.util.ShareUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.ShareInfoEntity;
import com.jaltevex.mengyy.view.act_detail.ActDetailActivity;
import com.jaltevex.mengyy.view.pay.ActTempletContract.DataCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 发布成功界面，报名成功界面
 */
public class PublishSuccessActivity extends BaseActivity {

    @BindView(R.id.myy_act_publish_success_tips)
    TextView mTipsView;
    /**
     * Read from the "id" bundle key; Bundle.getLong yields 0 when the key is absent.
     */
    private long activityId;
    private int type;
    /**
     * Set by a share button before the request, and read only later inside the request callback.
     */
    private SHARE_MEDIA shareMedia;

    @Override
    public void readArguments(Bundle bundle) {
        type = bundle.getInt("type");
        activityId = bundle.getLong("id");
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle bundle) {
        // Only type 0 shows the publish texts; any other value, for example 1, shows the join and
        // sign-up texts.
        if (type == 0) {
            initHeader(getString(R.string.myy_string_act_publish_result), true,
                    true, true, "完成", getResources().getColor(R.color.main_color));
            mTipsView.setText(getString(R.string.myy_string_act_publish_success));
        } else {
            initHeader(getString(R.string.myy_string_act_join_result), true,
                    true, true, "完成", getResources().getColor(R.color.main_color));
            mTipsView.setText(getString(R.string.myy_string_act_sign_success));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_publish_success;
    }

    /**
     * These six ids are wired to this method by PublishSuccessActivity_ViewBinding, which wraps
     * each in a debouncing listener.
     */
    @OnClick({R.id.myy_header_back, R.id.myy_act_publish_return_home, R.id.myy_dialog_share_pengyouquan, R.id
            .myy_dialog_share_wechat, R.id.myy_dialog_share_qq,R.id.myy_header_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_right:
                // Unlike the return-home branch, this one closes the result screen before opening
                // MainActivity.
                finish();
                openActivity(null, MainActivity.class);
                break;
            case R.id.myy_header_back:
                finish();
                break;
            // 返回首页
            case R.id.myy_act_publish_return_home:
                // Opens MainActivity and then the detail screen on top, passing the id under
                // "activity_id", a different key from the "id" this screen reads; this screen is
                // not finished here.
                Bundle bundle = new Bundle();
                bundle.putLong("activity_id", activityId);
                openActivity(null, MainActivity.class);
                openActivity(bundle, ActDetailActivity.class);
                break;
            // 分享到朋友圈
            case R.id.myy_dialog_share_pengyouquan:
                // shareMedia must be set before requestShareInfo, since the callback has no other
                // way to know the chosen target.
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                showMessage("请稍后...");
                requestShareInfo();
                break;
            // 分享给微信好友
            case R.id.myy_dialog_share_wechat:
                shareMedia = SHARE_MEDIA.WEIXIN;
                showMessage("请稍后...");
                requestShareInfo();
                break;
            // 分享给QQ好友
            case R.id.myy_dialog_share_qq:
                shareMedia = SHARE_MEDIA.QQ;
                showMessage("请稍后...");
                requestShareInfo();
                break;
        }
    }

    /**
     * 请求分享信息后调起分享
     */
    private void requestShareInfo() {
        ShareUtil.submit("1", activityId, new DataCallback() {
            @Override
            public void onSuccess(Object object) {
                // shareMedia is read when the response arrives, so if several share buttons are
                // tapped first, the last one tapped decides the target.
                hideProgress();
                ShareInfoEntity entity = (ShareInfoEntity) object;
                // Only WEIXIN with a non-empty mini-program URL uses the mini-program path;
                // WEIXIN_CIRCLE, QQ, and WEIXIN without that URL all share as a web page.
                if (shareMedia == SHARE_MEDIA.WEIXIN && !TextUtils.isEmpty(entity.getMiniprogramUrl())) {
                    ShareUtil.shareMiniProgramEntity(PublishSuccessActivity.this, entity);
                } else {
                    ShareUtil.shareWebPageEntity(PublishSuccessActivity.this, shareMedia, entity);
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure the user sees a toast, the message goes to the log, and the progress
                // state is hidden as on success.
                ToastUtil.showShortToast("调起分享失败");
                LogUtils.log("myy", msg);
                hideProgress();
            }
        });

    }
}
