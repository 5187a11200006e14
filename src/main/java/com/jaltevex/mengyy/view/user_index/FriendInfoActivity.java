/*
 * Shows another user's profile, picked by the token it is launched with, and lets the viewer
 * message, befriend, set a remark on, report or delete that user. onResume asks
 * InteractionPresenter for the profile every time the screen comes back. All results return
 * through onSuccess8, which routes by type: a profile is drawn by showUserInfo, a boolean result
 * posts a delete event and closes the screen, and the "remark" marker reloads the profile. The
 * friend, kidsId and waitingVerify fields carry state from the last profile and the invite result
 * into the click handler, and onActivityResult handles request codes 100 and 101.
 */
package com.jaltevex.mengyy.view.user_index;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.module.bean.DeleteFriend;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.presenter.InteractionPresenter;
import com.jaltevex.mengyy.view.album.MyAlbumActivity;
import com.jaltevex.mengyy.view.message.InviteMessageActivity;
import com.jaltevex.mengyy.view.pay.BaseView3;
import com.jaltevex.mengyy.view.report.ReportTypeActivity;
import com.jaltevex.mengyy.view.user.NameSignEditActivity;
import com.jaltevex.mengyy.view.user.UserInfoActivity;
import com.jaltevex.mengyy.widget.MenuDialog;
import com.jaltevex.mengyy.widget.TipDialog;
import com.jaltevex.mengyy.widget.chatui.ui.activity.ChatActivity;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 好友信息
 */

public class FriendInfoActivity extends BaseActivity<InteractionPresenter> implements BaseView3.Callback2 {
    /**
     * The viewed user's token from the launch arguments. It keys every presenter call and every
     * screen opened from here.
     */
    private String token;
    /**
     * Passed unchanged to the invite screen.
     */
    private String type;
    /**
     * Set from the last loaded profile. It decides whether the action button opens a chat or an
     * invite.
     */
    private boolean friend;
    /**
     * Id from the last loaded profile, sent as bizId when reporting. It is zero until the first
     * load finishes.
     */
    private long kidsId;
    /**
     * Becomes true once an invite returns RESULT_OK. From then on it blocks further invites and
     * keeps the waiting label through later profile reloads.
     */
    private boolean waitingVerify;
    @BindView(R.id.myy_user_avatar)
    RoundedImageView mAvatarIv;
    @BindView(R.id.myy_user_remark_name)
    TextView mRemarkNameTv;
    @BindView(R.id.myy_user_sex)
    ImageView mSexIv;
    @BindView(R.id.myy_user_account)
    TextView mKidsIdTv;
    @BindView(R.id.myy_user_nickname)
    TextView mNickNameTv;
    @BindView(R.id.myy_user_photos_layout)
    View mPhotosLayout;
    @BindView(R.id.myy_user_nickname_layout)
    View mNickNameLayout;
    @BindView(R.id.myy_user_set_remark)
    TextView mSetRemarkTv;
    @BindView(R.id.myy_user_home_page)
    TextView mHomePageTv;
    @BindView(R.id.myy_user_action)
    TextView mActionTv;
    @BindView(R.id.myy_chat_delete)
    TextView mDeleteTv;
    @BindView(R.id.myy_user_photo1)
    RoundedImageView mPhoto1;
    @BindView(R.id.myy_user_photo2)
    RoundedImageView mPhoto2;
    @BindView(R.id.myy_user_photo3)
    RoundedImageView mPhoto3;
    @BindView(R.id.myy_user_photo4)
    RoundedImageView mPhoto4;

    @Override
    public void initPresenter() {
        presenter = new InteractionPresenter(this);
    }

    @Override
    public void readArguments(Bundle data) {
        // The empty default turns a missing token into an empty string rather than null, so the
        // equals check below cannot throw.
        token = data.getString("token", "");
        // If the token belongs to the signed-in user, this screen closes and the user's own
        // profile screen opens instead. When no user info is stored, an empty entity is used and
        // the check fails.
        UserInfoEntity userInfoEntity = com.orhanobut.hawk.Hawk.get("hawk_user_info", new UserInfoEntity());
        if (userInfoEntity.getUserToken() != null && userInfoEntity.getUserToken().equals(token)) {
            finish();
            openActivity(null, UserInfoActivity.class);
        }
        type = data.getString("type", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than once in initView refreshes the profile after returning from the
        // chat, album, edit or invite screens.
        presenter.loadUserInfo(token);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("个人资料", true, true, false, "", R.mipmap.myy_threepoints);
    }

    private void loadPhotos(List<String> photos) {
        List<ImageView> photoViews = new ArrayList<>();
        photoViews.add(mPhoto1);
        photoViews.add(mPhoto2);
        photoViews.add(mPhoto3);
        photoViews.add(mPhoto4);
        // At most four photos are shown, one per fixed view. For example, six album entries load
        // entries 0–3, while two entries fill mPhoto1 and mPhoto2 and leave the other two
        // untouched. An empty list hides the whole strip.
        int size = photos.size() <= 4 ? photos.size() : 4;
        for (int i = 0; i < size; i++) {
            Glide.with(this).load(ApiConfig.getImageUrl(photos.get(i))).apply(ApiConfig.applyImageOptions(null).centerCrop()).into(photoViews.get(i));
        }
        if (photos.size() == 0) {
            mPhotosLayout.setVisibility(View.GONE);
        } else {
            mPhotosLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.myy_header_back, R.id.myy_header_right, R.id.myy_user_set_remark, R.id.myy_user_action, R.id.myy_user_photos_layout, R.id.myy_chat_delete, R.id.myy_user_home_page})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.myy_header_right:
                // The menu has a single complaint entry, so any selection opens the report screen
                // with bizType 2 and the current kidsId.
                new MenuDialog(this, new String[]{"投诉"}, new MenuDialog.OnMenuClickListener() {
                    @Override
                    public void onItemSelected(int position) {
                        Bundle data = new Bundle();
                        data.putInt("bizType", 2);
                        data.putLong("bizId", kidsId);
                        openActivity(data, ReportTypeActivity.class);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
                break;
            case R.id.myy_user_set_remark:
                Bundle data = new Bundle();
                data.putInt("type", 0);
                data.putString("title", "修改备注");
                // The current displayed name is passed as the starting text. The edited value
                // comes back under request code 100.
                data.putString("content", mRemarkNameTv.getText().toString());
                openActivityForResult(data, NameSignEditActivity.class, 100);
                break;
            case R.id.myy_user_action:
                if (friend) {
                    data = new Bundle();
                    data.putInt("type", 1);
                    data.putString("id", token);
                    openActivity(data, ChatActivity.class);
                } else {
                    // While an invite awaits verification, tapping the action does nothing.
                    if (!waitingVerify) {
                        data = new Bundle();
                        // The signed-in user's nickname goes to the invite screen as "name". The
                        // result returns under request code 101.
                        UserInfoEntity userInfoEntity = com.orhanobut.hawk.Hawk.get("hawk_user_info", new UserInfoEntity());
                        data.putString("name", userInfoEntity.getNickName());
                        data.putString("token", token);
                        data.putString("type", type);
                        openActivityForResult(data, InviteMessageActivity.class, 101);
                    }
                }
                break;
            case R.id.myy_user_photos_layout:
                data = new Bundle();
                // The album screen opens for the viewed user's token, not the signed-in user's.
                data.putString("user_token", token);
                openActivity(data, MyAlbumActivity.class);
                break;
            case R.id.myy_chat_delete:
                // Deletion is sent only after confirmation. The reply arrives in onSuccess8 as a
                // BooleanResultEntity.
                new TipDialog(this, "删除好友将会同时清空会话记录，是否继续？", "取消", "删除")
                        .setListener(new TipDialog.TipDialogListener() {
                            @Override
                            public void onConfirm() {
                                presenter.deleteFriend(token);
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();
                break;
        }
    }

    @Override
    public void onSuccess8(Object entity) {
        // A single callback carries several kinds of result, so each is told apart by its type. A
        // plain "remark" string triggers a reload, so a changed remark appears.
        if (entity instanceof UserInfoEntity) {
            UserInfoEntity userInfoEntity = (UserInfoEntity) entity;
            showUserInfo(userInfoEntity);
        } else if (entity instanceof BooleanResultEntity) {
            // Posts the token on the default EventBus before closing, so subscribed screens learn
            // which user was removed.
            EventBus.getDefault().post(new DeleteFriend(token));
            finish();
        } else if (entity.equals("remark")) {
            presenter.loadUserInfo(token);
        }
    }

    private void showUserInfo(UserInfoEntity entity) {
        kidsId = entity.getKidsId();
        Glide.with(this).load(ApiConfig.getImageUrl(entity.getHeadPic())).apply(ApiConfig.applyImageOptions(null).centerCrop()).into(mAvatarIv);
        // When the remark flag is "1", the remark becomes the main name and the separate nickname
        // row is shown. Otherwise the nickname takes the main slot and the row is hidden so the
        // name does not appear twice.
        if (entity.getIsFriendRemark() != null && entity.getIsFriendRemark().equals("1")) {
            mRemarkNameTv.setText(entity.getFriendRemark());
            mNickNameLayout.setVisibility(View.VISIBLE);
        } else {
            mRemarkNameTv.setText(entity.getNickName());
            mNickNameLayout.setVisibility(View.GONE);
        }
        // Sex "1" and "2" pick the two icons. Null or any other value hides the icon.
        if (entity.getSex() == null) {
            mSexIv.setVisibility(View.GONE);
        } else {
            mSexIv.setVisibility(View.VISIBLE);
            if (entity.getSex().equals("1")) {
                mSexIv.setImageResource(R.mipmap.icon_myy_home_nanxing);
            } else if (entity.getSex().equals("2")) {
                mSexIv.setImageResource(R.mipmap.icon_myy_home_nvxing);
            } else {
                mSexIv.setVisibility(View.GONE);
            }
        }
        // Appending an empty string turns the numeric id into text.
        mKidsIdTv.setText(entity.getKidsId() + "");
        mNickNameTv.setText(entity.getNickName());
        friend = entity.isFriend();
        // Non-friends see no remark button and no album. Their delete button is INVISIBLE rather
        // than GONE, so it still takes up its space in the layout.
        if (friend) {
            mSetRemarkTv.setVisibility(View.VISIBLE);
            mPhotosLayout.setVisibility(View.VISIBLE);
            loadPhotos(entity.getAlbum());
            mActionTv.setText("发送消息");
            mDeleteTv.setVisibility(View.VISIBLE);
        } else {
            mSetRemarkTv.setVisibility(View.GONE);
            mPhotosLayout.setVisibility(View.GONE);
            mActionTv.setText("加为好友");
            mDeleteTv.setVisibility(View.INVISIBLE);
        }
        // This check runs after the friend branch so that, on a reload after an invite, the
        // waiting label replaces the add-friend text.
        if (waitingVerify) {
            mActionTv.setText("等待验证");
            mActionTv.setBackgroundResource(R.mipmap.myy_dl_hszt);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the intent is read only on RESULT_OK. Case 100 expects
        // the edited text in the "data" extra.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 100:
                String value = data.getStringExtra("data");
                presenter.updateFriendRemark(token, value);
                break;
            // A sent invite switches the button to the waiting label and background at once,
            // without a reload. waitingVerify then keeps that state for later taps and reloads.
            case 101:
                mActionTv.setText("等待验证");
                mActionTv.setBackgroundResource(R.mipmap.myy_dl_hszt);
                waitingVerify = true;
                break;
        }
    }

    /**
     * Failures are ignored, and the screen keeps whatever it last showed.
     */
    @Override
    public void onFailure(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_friend_info;
    }
}
