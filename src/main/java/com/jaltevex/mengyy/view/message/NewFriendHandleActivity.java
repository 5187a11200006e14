/*
 * Shows one friend request passed in the "data" extra and lets the user agree to it or ignore it
 * through InteractionPresenter. A successful response sets RESULT_OK, which makes
 * NewFriendActivity reload its list, sends a greeting chat message if the user agreed, and closes
 * the screen. A failed response only shows a toast, so the user can try again.
 */
package com.jaltevex.mengyy.view.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.NewFriendEntity;
import com.jaltevex.mengyy.presenter.InteractionPresenter;
import com.jaltevex.mengyy.util.ChatCache;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.view.pay.BaseView3;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class NewFriendHandleActivity extends BaseActivity<InteractionPresenter>
        implements BaseView3.Callback2 {

    @BindView(R.id.myy_item_contract_avatar)
    RoundedImageView mAvatarIv;
    @BindView(R.id.myy_item_contract_name)
    TextView mNameIv;
    @BindView(R.id.myy_item_contract_msg)
    TextView mMsgTv;
    @BindView(R.id.myy_item_contract_way)
    TextView mWayTv;
    @BindView(R.id.myy_item_contract_sex)
    ImageView mSexIv;
    /**
     * Records which button was pressed last; onSuccess8 reads it to decide whether to send the
     * greeting.
     */
    private boolean agreed;
    private NewFriendEntity friendEntity;

    @Override
    public void initPresenter() {
        presenter = new InteractionPresenter(this);
    }

    @Override
    public void readArguments(Bundle bundle) {
        friendEntity = (NewFriendEntity) bundle.getSerializable("data");
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_new_friend_handle;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("处理请求", true, false, false, "", 0);

        // Without an entity there is nothing to show or confirm, so the screen closes before
        // showFriend can use it.
        if (friendEntity == null) {
            finish();
            return;
        }
        showFriend(friendEntity);
    }

    public void showFriend(NewFriendEntity entity) {
        Glide.with(this).load(ApiConfig.getImageUrl(entity.getHeadPic())).apply(ApiConfig.applyImageOptions(null).centerCrop()).into(mAvatarIv);
        mNameIv.setText(entity.getNickName());
        // Concatenating with "" turns addValue into text whatever its type.
        mMsgTv.setText("" + entity.getAddValue());
        // Sex code "1" or "2" picks one of the two icons; any other value hides the image.
        if (entity.getSex().equals("1")) {
            mSexIv.setImageResource(R.mipmap.icon_myy_home_nanxing);
        } else if (entity.getSex().equals("2")) {
            mSexIv.setImageResource(R.mipmap.icon_myy_home_nvxing);
        } else {
            mSexIv.setVisibility(View.GONE);
        }
        String info = "";
        // 来源 1 二维码 2 手机号码 3 账号 4 群列表 5 通讯录 6 报名列表
        switch (entity.getSource()) {
            case "1":
                info += "扫二维码添加";
                break;
            case "2":
                info += "输入手机号码添加";
                break;
            case "3":
                info += "输入示例号查找添加";
                break;
            case "4":
                info += "群聊主动请求添加";
                break;
            case "5":
                info += "通讯录邀请添加";
                break;
            case "6":
                info += "报名列表添加";
                break;
            // Any source code outside 1 to 6 gets the generic search label.
            default:
                info += "搜索添加";
        }
        mWayTv.setText(info);
    }

    @OnClick({R.id.myy_header_back, R.id.myy_item_contract_agree, R.id.myy_item_contract_ignore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_item_contract_agree:
                // Sends status "2" for agree and "1" for ignore; both go through the same
                // presenter call and end in the same onSuccess8.
                presenter.confirmFriendRequest(friendEntity.getId(), "2");
                agreed = true;
                break;
            case R.id.myy_item_contract_ignore:
                presenter.confirmFriendRequest(friendEntity.getId(), "1");
                agreed = false;
                break;
            case R.id.myy_header_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess8(Object o) {
        // RESULT_OK is set after agree and after ignore alike, because NewFriendActivity reloads
        // its list on it.
        setResult(RESULT_OK);
        if (agreed) {
            // The greeting goes to the requester's userToken as a plain text message.
            ChatCache.sendTextMessage("我们已经成为好友了，打一声招呼吧~", friendEntity.getUserToken());
        }
        finish();
    }

    @Override
    public void onFailure(String err) {
        ToastUtil.showShortToast(err);
    }

}
