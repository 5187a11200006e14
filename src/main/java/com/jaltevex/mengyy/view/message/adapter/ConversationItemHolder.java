/*
 * Renders one row of the conversation list from an IM SDK conversation and routes the row's taps.
 * bindData stores the entity in currentEntity and shows the unread badge. It then fetches the
 * peer's user or group profile through ChatCache to fill in the avatar and name, and builds a
 * relative date and a preview line from the last message. onClick reads the same currentEntity, so
 * bindData must run before any click. Opening a row asks the adapter to mark it read and passes
 * the conversation type and peer id to ChatActivity in a Bundle; deleting asks the adapter to
 * remove it.
 */
package com.jaltevex.mengyy.view.message.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.util.ChatCache;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.BaseEntity;
import com.jaltevex.mengyy.module.bean.GroupInfoEntity;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.widget.chatui.ui.activity.ChatActivity;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMManagerExt;

/*************************************
 * 会话列表
 */
public class ConversationItemHolder extends BaseItemHolder<BaseEntity<TIMConversation>>{
    @BindView(R.id.myy_conversation_top)
    View mTopTv;
    @BindView(R.id.myy_conversation_delete)
    View mDeleteTv;

    @BindView(R.id.myy_conversation_avatar)
    ImageView mAvatarIv;
    @BindView(R.id.myy_conversation_nicakname)
    TextView mNickNameTv;
    @BindView(R.id.myy_conversation_date)
    TextView mDateTv;
    @BindView(R.id.myy_conversation_unread)
    TextView mUnreadTv;
    @BindView(R.id.myy_conversation_content)
    TextView mContentTv;

    /**
     * Owning adapter; the holder calls back into it to mark a conversation read or remove it from
     * the list data.
     */
    private ConversationItemAdapter adapter;
    /**
     * Entity passed to the most recent bindData call; click handling reads it, so it refers to the
     * row currently bound rather than the one present at construction.
     */
    private BaseEntity<TIMConversation> currentEntity;

    public ConversationItemHolder(View itemView, final ConversationItemAdapter adapter) {
        super(itemView);
        this.adapter=adapter;
    }

    @Override
    public void bindData(final BaseEntity<TIMConversation> entity) {
        currentEntity=entity;
        final TIMConversationExt ext=new TIMConversationExt(entity.getData());

        // The badge shows the raw unread count, e.g. 3 unread messages gives "3"; at zero the view
        // is GONE so it takes no layout space.
        if(ext.getUnreadMessageNum()>0) {
            mUnreadTv.setVisibility(View.VISIBLE);
            mUnreadTv.setText(String.valueOf(ext.getUnreadMessageNum()));
        }else{
            mUnreadTv.setVisibility(View.GONE);
        }

        // C2C conversations load a user profile; every other type is treated as a group and loads
        // group info by the same peer id. The avatar and name are written only inside the success
        // callbacks.
        if(entity.getData().getType()== TIMConversationType.C2C) {
            ChatCache.fetchUserInfo(entity.getData().getPeer(), new ChatCache.UserInfoCallback() {
                @Override
                public void onSuccess(final UserInfoEntity result) {
                    Glide.with(itemView.getContext()).load(ApiConfig.getImageUrl(result.getHeadPic())).apply(ApiConfig.applyImageOptions((RequestOptions) null).circleCrop()).into(mAvatarIv);
                    mNickNameTv.setText(result.getNickName());
                }

                @Override
                public void onFailure(String msg) {

                }
            });
        }else{
            ChatCache.fetchGroupInfo(entity.getData().getPeer(), new ChatCache.GroupInfoCallback() {
                @Override
                public void onSuccess(final GroupInfoEntity result) {
                    Glide.with(itemView.getContext()).load(ApiConfig.getImageUrl(result.getFaceUrl())).apply(ApiConfig.applyImageOptions((RequestOptions) null).circleCrop()).into(mAvatarIv);
                    mNickNameTv.setText(result.getName());
                }

                @Override
                public void onFailure(String msg) {

                }
            });
        }


        TIMMessage message=ext.getLastMsg();
        // Without a last message the early return leaves the date and preview text as they were.
        if(message==null)
            return;

        // The SDK timestamp is in seconds, so it is multiplied by 1000 to get milliseconds before
        // relative formatting.
        mDateTv.setText(DateUtil.formatRelativeDate(message.timestamp()*1000));
        String content="";
        // Each element appends to one preview string: text elements contribute their text and
        // media elements a bracketed tag, so a text "hi" followed by an image yields "hi[图片]". UGC
        // and Video share one tag; any other type adds nothing.
        for(int i=0;i<message.getElementCount();i++){
            TIMElem elem=message.getElement(i);
            TIMElemType type=elem.getType();
            switch (type){
                case File:
                    content+="[文件]";
                    break;
                case Location:
                    content+="[位置]";
                    break;
                case Text:
                    content+=((TIMTextElem)elem).getText();
                    break;
                case Image:
                    content+="[图片]";
                    break;
                case Face:
                    content+="[表情]";
                    break;
                case UGC:
                case Video:
                    content+="[视频]";
                    break;
                case Sound:
                    content+="[语音]";
                    break;
                default:
                    break;
            }
        }

        // If no element produced anything, for example a message holding only unlisted element
        // types, the preview falls back to the "[系统消息]" tag.
        if(TextUtils.isEmpty(content))
            content="[系统消息]";
        mContentTv.setText(content);
    }

    @OnClick({R.id.myy_conversation_top,R.id.myy_conversation_rootview,R.id.myy_conversation_delete})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.myy_conversation_top:
                ToastUtil.showShortToast("置顶");
                break;
            case R.id.myy_conversation_rootview:
                // The conversation is marked read through the adapter before navigating. Type 1
                // means a single chat and 2 a group chat, and ChatActivity receives this together
                // with the peer id. The item's context must be a BaseActivity or the cast throws.
                adapter.markAsRead(currentEntity);
                Bundle bundle1=new Bundle();
                bundle1.putInt("type",currentEntity.getData().getType()==TIMConversationType.C2C ? 1:2);
                bundle1.putString("id",currentEntity.getData().getPeer());
                ((BaseActivity)itemView.getContext()).openActivity(bundle1, ChatActivity.class);
                break;
            case R.id.myy_conversation_delete:
                // The conversation and its local messages are deleted in the SDK first, and then
                // the entity is dropped from the adapter's list.
                TIMManagerExt.getInstance().deleteConversationAndLocalMsgs(currentEntity.getData().getType(),currentEntity.getData().getPeer());
                adapter.removeConversation(currentEntity);
                break;
        }
    }
}
