/*
 * Shows a chat partner's avatar and nickname and offers clear history, delete friend and report.
 * The partner's id comes from readArguments, and initView fetches the profile through ChatCache,
 * finishing the screen if that fetch fails. Clear only posts a ClearTIMMessage event after
 * confirmation. Delete calls presenter.deleteFriend, and its success callback posts DeleteFriend
 * with the same id and closes the screen. Report needs the loaded profile.
 */
package com.jaltevex.mengyy.view.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.ClearTIMMessage;
import com.jaltevex.mengyy.module.bean.DeleteFriend;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.presenter.InteractionPresenter;
import com.jaltevex.mengyy.util.ChatCache;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.view.pay.BaseView3;
import com.jaltevex.mengyy.view.report.ReportTypeActivity;
import com.jaltevex.mengyy.widget.TipDialog;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

/**
 * 聊天详情
 */
public class ChatDetailActivity extends BaseActivity<InteractionPresenter> implements BaseView3.Callback2 {
    @BindView(R.id.myy_chat_avatar)
    RoundedImageView mAvatar;
    @BindView(R.id.myy_chat_name)
    TextView mName;

    private String userId;
    /**
     * Stays null until ChatCache succeeds; the report action checks it, so a tap before the
     * profile arrives does nothing.
     */
    private UserInfoEntity userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_chat_detail;
    }

    @Override
    public void initPresenter() {
        presenter = new InteractionPresenter(this);
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {
        // The "id" string is both the profile to load and the friend passed to deleteFriend on
        // delete.
        userId = savedInstanceState.getString("id");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("聊天详情",true,false,false,"",0);
        // On success the callback stores userInfo and fills the avatar and name; on failure it
        // shows a toast and finishes the activity.
        ChatCache.fetchUserInfo(userId, new ChatCache.UserInfoCallback() {
            @Override
            public void onFailure(String errorMsg) {
                ToastUtil.showShortToast("用户信息异常");
                finish();
            }

            @Override
            public void onSuccess(UserInfoEntity userInfoEntity) {
                userInfo = userInfoEntity;
                Glide.with(ChatDetailActivity.this)
                        .load(ApiConfig.getImageUrl(userInfoEntity.getHeadPic()))
                        .apply(ApiConfig.applyImageOptions(null).circleCrop()).into(mAvatar);
                mName.setText(userInfoEntity.getNickName());
            }
        });
    }
    @OnClick({R.id.myy_chat_clear,R.id.myy_chat_delete,R.id.myy_chat_report,R.id.myy_header_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.myy_chat_clear:
                TipDialog tipDialog = new TipDialog(this,"是否清空当前的聊天记录，该操作不可恢复","取消","清空");
                // The a callback does nothing. Only b acts, posting ClearTIMMessage to the default
                // EventBus, so the clearing itself is left to whichever subscriber handles that
                // event.
                tipDialog.a(new TipDialog.TipDialogListener() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void b() {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ClearTIMMessage());
                    }
                }).show();
                break;
            case R.id.myy_chat_delete:
                TipDialog dialog = new TipDialog(this,"删除好友将会同时清空会话记录，是否继续？","取消","删除");
                dialog.a(new TipDialog.TipDialogListener() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void b() {
                        // Nothing local changes here; the screen waits for onSuccess8 or
                        // onFailure.
                        presenter.deleteFriend(userId);
                    }
                }).show();
                break;
            case R.id.myy_chat_report:
                if (userInfo == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                // The report screen receives bizType 2 with the partner's numeric kids id as
                // bizId, not the string userId.
                bundle.putInt("bizType",2);
                bundle.putLong("bizId",userInfo.getKidsId());
                openActivity(bundle,ReportTypeActivity.class);
                break;
            case R.id.myy_header_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess8(Object t) {
        // Subscribers learn which friend was removed through the id held since readArguments, and
        // finish then closes the screen for that friend.
        org.greenrobot.eventbus.EventBus.getDefault().post(new DeleteFriend(userId));
        finish();
    }

    @Override
    public void onFailure(String data) {
        // The presenter's failure text is shown as it is and the screen stays open, so delete can
        // be tried again.
        ToastUtil.showShortToast(data);
    }
}
