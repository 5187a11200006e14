/*
 * Shows one chat group's details and lets the user change its settings. readArguments takes the
 * group id and an optional member list from the launch bundle. initView asks ChatCache for the
 * group info; when it arrives, bindGroupInfo fills the header, notice, activity fields, the two
 * switches and up to five member avatars. Switch changes and the nickname and notice edits go to
 * InteractionPresenter and are also written into the cached GroupInfoEntity, with the edits coming
 * back through onActivityResult under request codes 100 and 101. Deleting the group calls
 * presenter.exitGroup, and a BooleanResultEntity arriving in onSuccess8 posts DeleteFriend on
 * EventBus and closes the screen.
 */
package com.jaltevex.mengyy.view.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.module.bean.ClearTIMMessage;
import com.jaltevex.mengyy.module.bean.DeleteFriend;
import com.jaltevex.mengyy.module.bean.GroupInfoEntity;
import com.jaltevex.mengyy.module.bean.GroupUserEntity;
import com.jaltevex.mengyy.presenter.InteractionPresenter;
import com.jaltevex.mengyy.util.ChatCache;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.view.pay.BaseView3;
import com.jaltevex.mengyy.view.report.ReportTypeActivity;
import com.jaltevex.mengyy.widget.TipDialog;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组详情页面
 */
public class GroupDetailActivity extends BaseActivity<InteractionPresenter> implements BaseView3.Callback2 {
    @BindView(R.id.myy_group_detail_avatar)
    RoundedImageView mAvatar;//头像
    @BindView(R.id.myy_group_detail_spot_name)
    TextView mSpotname;//景点名称
    @BindView(R.id.myy_group_detail_bg)
    ImageView mBackgroundIv;//背景
    @BindView(R.id.myy_group_detail_notice_content)
    TextView mNoticeTv;//公告内容
    @BindView(R.id.myy_group_detail_member_container)
    LinearLayout mMemberContainer;//成员layout
    @BindView(R.id.myy_group_detail_member_avatar1)
    RoundedImageView mMemberAvatar1;//成员头像
    @BindView(R.id.myy_group_detail_member_avatar2)
    RoundedImageView mMemberAvatar2;
    @BindView(R.id.myy_group_detail_member_avatar3)
    RoundedImageView mMemberAvatar3;
    @BindView(R.id.myy_group_detail_member_avatar4)
    RoundedImageView mMemberAvatar4;
    @BindView(R.id.myy_group_detail_member_avatar5)
    RoundedImageView mMemberAvatar5;
    @BindView(R.id.myy_group_detail_member_num)
    TextView mMemberNum;//成员数量
    @BindView(R.id.myy_group_detail_act_title)
    TextView mActTitle;//活动title
    @BindView(R.id.myy_group_detail_act_date)
    TextView mActDate;//活动时间
    @BindView(R.id.myy_group_detail_act_spot)
    TextView mActSpot;//活动地点
    @BindView(R.id.myy_chat_notify)
    Switch mNotify;//消息提醒
    @BindView(R.id.myy_chat_top)
    Switch mTop;//消息置顶
    @BindView(R.id.myy_group_detail_nickname)
    TextView mNickName;//昵称 备注

    /**
     * Group id string from the launch bundle, kept as text and parsed with Long.valueOf wherever
     * the presenter or another screen needs a number.
     */
    private String groupId;

    /**
     * Null until fetchGroupInfo succeeds. Every use checks for that.
     */
    private GroupInfoEntity groupInfo;//群组信息

    /**
     * True while bindGroupInfo sets the switches, so their listeners send nothing.
     */
    private boolean mBinding;

    /**
     * Members passed in under "data", never null after readArguments; only the first five feed the
     * avatars here, while the whole list goes on to GroupMemberActivity.
     */
    private ArrayList<GroupUserEntity> groupUsers;//群用户列表

    @Override
    public void initPresenter() {
        // The presenter is given this activity, which implements BaseView3.Callback2, so its
        // results land in onSuccess8 and onFailure below.
        presenter = new InteractionPresenter(this);
    }

    @Override
    public void readArguments(Bundle bundle) {
        // An empty or missing id shows a toast and calls finish(); finish does not leave this
        // method, so the member list below is still read.
        groupId = bundle.getString("id");
        if (TextUtils.isEmpty(groupId)) {
            ToastUtil.showShortToast("群组不存在");
            finish();
        }
        // The cast expects the "data" extra to be an ArrayList of GroupUserEntity; a missing extra
        // gives null, which becomes an empty list so bindGroupInfo and the member screen always
        // have a list to size.
        groupUsers = (ArrayList<GroupUserEntity>) bundle.getSerializable("data");
        if (groupUsers == null) {
            groupUsers = new ArrayList<>();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("群组信息", true, false, false, "", 0);
        // The group info may arrive later; until onSuccess runs, groupInfo stays null and the
        // switch listeners, the notice tap and the edit results skip the steps that need it.
        ChatCache.fetchGroupInfo(groupId, new ChatCache.GroupInfoCallback() {
            @Override
            public void onSuccess(GroupInfoEntity info) {
                // Stored in the field before binding, so the switch listeners see a non-null
                // groupInfo once the user can toggle them.
                groupInfo = info;
                bindGroupInfo(info);
            }

            @Override
            public void onFailure(String error) {
                // A failed fetch shows the error and closes the screen, since nothing here can be
                // shown without the group info.
                ToastUtil.showShortToast(error);
                GroupDetailActivity.this.finish();
            }
        });

        // These listeners are attached after the fetch call, so setChecked in bindGroupInfo fires
        // them whenever it runs later; they ignore those calls. "1" means checked and "2" unchecked.
        // The cached copy is rewritten right after the request is issued, not in onSuccess.
        mNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mBinding || groupInfo == null) {
                    return;
                }
                // toggleGroupDisturb receives only the group id, not isChecked; the local disturb
                // value is set from isChecked below.
                presenter.toggleGroupDisturb(Long.valueOf(groupId));
                if (isChecked) {
                    groupInfo.setDisturb("1");
                    ChatCache.putGroupInfo(groupId, groupInfo);
                } else {
                    groupInfo.setDisturb("2");
                    ChatCache.putGroupInfo(groupId, groupInfo);
                }
            }
        });

        mTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mBinding || groupInfo == null) {
                    return;
                }
                // Same pattern as the notify switch: the request carries only the group id, and
                // the cached top value follows isChecked.
                presenter.toggleGroupTop(Long.valueOf(groupId));
                if (isChecked) {
                    groupInfo.setTop("1");
                    ChatCache.putGroupInfo(groupId, groupInfo);
                } else {
                    groupInfo.setTop("2");
                    ChatCache.putGroupInfo(groupId, groupInfo);
                }
            }
        });
    }

    /**
     * Fills every view from the given info; the parameter shadows the field, and initView passes
     * the same object to both.
     */
    private void bindGroupInfo(GroupInfoEntity groupInfo) {
        // The background and the group avatar are loaded from ids turned into URLs by
        // ApiConfig.getImageUrl, both center-cropped.
        Glide.with(this)
                .load(ApiConfig.getImageUrl(groupInfo.getHeadPicBg()))
                .apply(ApiConfig.applyImageOptions(null).centerCrop())
                .into(mBackgroundIv);
        Glide.with(this)
                .load(ApiConfig.getImageUrl(groupInfo.getFaceUrl()))
                .apply(ApiConfig.applyImageOptions(null).centerCrop())
                .into(mAvatar);
        mSpotname.setText(groupInfo.getActSpotName());
        String notification = groupInfo.getNotification();
        // A null or empty notice shows the placeholder text instead, so the notice row is never
        // blank.
        if (TextUtils.isEmpty(notification)) {
            mNoticeTv.setText("暂无公告");
        } else {
            mNoticeTv.setText(notification);
        }
        // The count comes from the group info, e.g. 12 shows as "12人"; it can differ from
        // groupUsers.size(), which only drives the avatars.
        mMemberNum.setText(groupInfo.getMemberNum() + "人");
        mActTitle.setText(groupInfo.getActTitle());
        // The activity's begin and end times are shown as one range string built by DateUtil.
        mActDate.setText(DateUtil.formatDateRange(groupInfo.getActBeginTime(), groupInfo.getActEndTime()));
        mActSpot.setText(groupInfo.getActSpot());

        // Raised around both setChecked calls so the listeners from initView return early; it must
        // be cleared again afterwards or every later user toggle would be ignored.
        mBinding = true;
        // Any disturb value other than "1", null included, leaves the switch off; the top switch
        // below follows the same rule.
        if ("1".equals(groupInfo.getDisturb())) {
            mNotify.setChecked(true);
        } else {
            mNotify.setChecked(false);
        }

        if ("1".equals(groupInfo.getTop())) {
            mTop.setChecked(true);
        } else {
            mTop.setChecked(false);
        }
        mBinding = false;

        // The + "" concatenation gives text whatever getUserGname returns, with null becoming
        // "null".
        mNickName.setText(groupInfo.getUserGname() + "");

        //群组成员头像
        List<ImageView> avatars = new ArrayList<>();
        avatars.add(mMemberAvatar1);
        avatars.add(mMemberAvatar2);
        avatars.add(mMemberAvatar3);
        avatars.add(mMemberAvatar4);
        avatars.add(mMemberAvatar5);
        // Caps the loop at the five avatar slots: 8 members load slots 1 to 5, while 3 members
        // load slots 1 to 3 and leave 4 and 5 as the layout set them.
        int count = groupUsers.size() > 5 ? 5 : groupUsers.size();
        for (int i = 0; i < count; i++) {
            Glide.with(this)
                    .load(ApiConfig.getImageUrl(groupUsers.get(i).getUserLogo()))
                    .apply(ApiConfig.applyImageOptions(null).centerCrop())
                    .into(avatars.get(i));
        }
    }

    /**
     * One handler for every click bound through GroupDetailActivity_ViewBinding, dispatched on the
     * view id.
     */
    @OnClick({R.id.myy_group_detail_notice_layout, R.id.myy_group_detail_member_layout, R.id
            .myy_group_detail_nickname_layout, R.id.myy_chat_clear, R.id.myy_chat_report,
            R.id.myy_chat_delete, R.id.myy_header_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.myy_group_detail_nickname_layout:
                //备注
                Bundle bundle = new Bundle();
                // Type 2 opens EditNotifyActivity on the current nickname text; the edited value
                // returns under request code 100.
                bundle.putInt("type", 2);
                bundle.putString("content", mNickName.getText().toString());
                openActivityForResult(bundle, EditNotifyActivity.class, 100);
                break;
            case R.id.myy_group_detail_notice_layout:
                //公告
                if (groupInfo == null) {
                    break;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putString("content", mNoticeTv.getText().toString());
                //根据权限设置bundle权限属性；
                if ("1".equals(groupInfo.getMaster())) {//拥有权限
                    bundle1.putInt("type", 1);
                    bundle1.putLong("gid", Long.valueOf(groupId));
                    openActivityForResult(bundle1, EditNotifyActivity.class, 101);
                } else {//无权限
                    bundle1.putInt("type", 0);
                    bundle1.putLong("gid", Long.valueOf(groupId));
                    bundle1.putString("date", groupInfo.getActTitle()+ " " +DateUtil.formatDateTime(groupInfo.getUpdateTime()));
                    openActivity(bundle1, EditNotifyActivity.class);
                }
                break;
            case R.id.myy_group_detail_member_layout:
                //成员列表
                Bundle bundle3 = new Bundle();
                // Hands over the whole member list, not just the five shown as avatars.
                bundle3.putSerializable("data", groupUsers);//群组成员
                openActivity(bundle3, GroupMemberActivity.class);
                break;
            case R.id.myy_chat_clear:
                //清空聊天记录
                TipDialog dialog = new TipDialog(this, "是否清空当前的聊天记录，该操作不可恢复", "取消", "清空");
                dialog.setListener(new TipDialog.TipDialogListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        // Hands a ClearTIMMessage to EventBus. This screen does
                        // not touch the messages itself.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ClearTIMMessage());
                    }
                });
                dialog.show();
                break;
            case R.id.myy_chat_report:
                //举报
                Bundle bundle2 = new Bundle();
                bundle2.putInt("bizType", 5);
                bundle2.putLong("bizId", Long.valueOf(groupId));
                openActivity(bundle2, ReportTypeActivity.class);
                break;
            case R.id.myy_chat_delete:
                //删除群组
                TipDialog dialog1 = new TipDialog(this, "删除群组操作不可恢复，是否确认删除？", "取消", "删除");
                dialog1.setListener(new TipDialog.TipDialogListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        // Confirming only sends the exit request; the screen closes later, when
                        // the result reaches onSuccess8.
                        presenter.exitGroup(Long.valueOf(groupId));
                    }
                });
                dialog1.show();
                break;
            default:
                break;
        }
    }


    @Override
    public void onSuccess8(Object object) {
        // A BooleanResultEntity is taken as the group-exit result: DeleteFriend carrying the group
        // id goes out on EventBus for other screens, then this one closes.
        if (object instanceof BooleanResultEntity) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new DeleteFriend(groupId));
            finish();
        } else {
            if (object.equals("name")) {//修改备注

            } else if (object.equals("top")) {//修改置顶类型

            } else if (object.equals("disturb")) {//消息免打扰的类型

            }
        }

    }

    @Override
    public void onFailure(String errMsg) {
        // Presenter failures only show the message as a toast; the screen stays open.
        ToastUtil.showShortToast(errMsg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled edit changes nothing.
        if (resultCode == -1) {
            switch (requestCode) {
                case 100:
                    //备注返回
                    String nickName = data.getStringExtra("data");
                    // The label changes even while groupInfo is still null; the server request and
                    // cache write happen only once it has loaded.
                    mNickName.setText(nickName);
                    //保存缓存
                    if (groupInfo != null) {
                        groupInfo.setUserGname(nickName);
                        // The update time is set to the local clock in milliseconds before the
                        // cache write, so the cached copy carries the edit time.
                        groupInfo.setUpdateTime(System.currentTimeMillis());
                        presenter.updateGroupNickName(Long.valueOf(groupId), nickName);
                        ChatCache.putGroupInfo(groupId, groupInfo);
                    }
                    break;
                case 101:
                    //公告返回
                    String notify = data.getStringExtra("data");
                    mNoticeTv.setText(notify);
                    //保存缓存
                    if (groupInfo != null) {
                        groupInfo.setNotification(notify);
                        groupInfo.setUpdateTime(System.currentTimeMillis());
                        // The notice takes the same path as the nickname: local field, update
                        // time, server request, then cache write.
                        presenter.updateGroupNotice(Long.valueOf(groupId), notify);
                        ChatCache.putGroupInfo(groupId, groupInfo);
                    }
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_group_detail;
    }
}
