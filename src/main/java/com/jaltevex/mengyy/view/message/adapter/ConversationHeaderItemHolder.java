/*
 * Renders the conversation list's header block of three fixed rows: row 0 for friend requests, row
 * 1 for system messages and row 2 for official partner messages. bindData first sets the unread
 * badges from counts held by the adapter. It then asks ActivityModel for the latest message of
 * each kind and fills each row's date and preview text in the callback. On failure, or when a
 * field is missing, a row falls back to the bound entity's timestamp and a placeholder text.
 * Tapping a row opens the matching list screen through the host BaseActivity.
 */
package com.jaltevex.mengyy.view.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.module.bean.BaseEntity;
import com.jaltevex.mengyy.module.bean.LastMessageEntity;
import com.jaltevex.mengyy.module.ActivityModel;
import com.jaltevex.mengyy.view.pay.PayApi;
import com.jaltevex.mengyy.view.find.OfficialPartnerActivity;
import com.jaltevex.mengyy.view.message.NewFriendActivity;
import com.jaltevex.mengyy.view.message.SystemMessageActivity;
import com.tencent.imsdk.TIMConversation;

/**
 * Description:此 Item 持有的为应用定义的实体类
 **/

public class ConversationHeaderItemHolder extends BaseItemHolder<BaseEntity<TIMConversation>> {
    @BindView(R.id.myy_conversation_avatar0)
    ImageView mAvatarIv0;
    @BindView(R.id.myy_conversation_date0)
    TextView mDateTv0;
    @BindView(R.id.myy_conversation_content0)
    TextView mContentTv0;
    @BindView(R.id.myy_conversation_nicakname0)
    TextView mNickNameTv0;
    @BindView(R.id.myy_conversation_unread0)
    TextView mUnreadTv0;

    @BindView(R.id.myy_conversation_avatar1)
    ImageView mAvatarIv1;
    @BindView(R.id.myy_conversation_date1)
    TextView mDateTv1;
    @BindView(R.id.myy_conversation_content1)
    TextView mContentTv1;
    @BindView(R.id.myy_conversation_nicakname1)
    TextView mNickNameTv1;
    @BindView(R.id.myy_conversation_unread1)
    TextView mUnreadTv1;

    @BindView(R.id.myy_conversation_avatar2)
    ImageView mAvatarIv2;
    @BindView(R.id.myy_conversation_date2)
    TextView mDateTv2;
    @BindView(R.id.myy_conversation_content2)
    TextView mContentTv2;
    @BindView(R.id.myy_conversation_nicakname2)
    TextView mNickNameTv2;
    @BindView(R.id.myy_conversation_unread2)
    TextView mUnreadTv2;
    private BaseEntity<TIMConversation> mEntity;
    /**
     * Read on every bind for the badge counts, so the header reflects the adapter's counts at bind
     * time and not later changes.
     */
    private ConversationItemAdapter mAdapter;

    public ConversationHeaderItemHolder(View itemView,ConversationItemAdapter adapter) {
        super(itemView);
        mAdapter=adapter;
    }

    @Override
    public void bindData(final BaseEntity<TIMConversation> data) {
        this.mEntity = data;

        // A badge shows only for a nonzero count. If getSystemUnread returns 3, row 1 shows "3".
        // If it returns 0, the badge is hidden, which also clears any badge left on a recycled
        // view.
        if(mAdapter.getSystemUnread()!=0){
            mUnreadTv1.setVisibility(View.VISIBLE);
            mUnreadTv1.setText(""+mAdapter.getSystemUnread());
        }else {
            mUnreadTv1.setVisibility(View.GONE);
        }

        // Row 0, the friend-request row, takes its badge from the adapter's group unread count.
        if(mAdapter.getGroupUnread()!=0){
            mUnreadTv0.setVisibility(View.VISIBLE);
            mUnreadTv0.setText(""+mAdapter.getGroupUnread());
        }else {
            mUnreadTv0.setVisibility(View.GONE);
        }

        // The official row never shows a badge.
        mUnreadTv2.setVisibility(View.GONE);

        // The request is issued on every bind, and its result is applied whenever the callback
        // runs. Until then the dates and previews keep whatever text the views already held.
        new ActivityModel().requestLastMessage(new PayApi.PayResultCallback() {
            @Override
            public void onSuccess(Object object) {
                LastMessageEntity entity= (LastMessageEntity) object;
                // A time of zero or below means no such message, so the row shows the entity's own
                // timestamp instead. For example, a lastMessageTime of 0 formats
                // data.getTimestamp().
                if(entity.getLastMessageTime()<=0){
                    mDateTv1.setText(DateUtil.formatRelativeDate(data.getTimestamp()));
                }else {
                    mDateTv1.setText(DateUtil.formatRelativeDate(entity.getLastMessageTime()));
                }
                if(!TextUtils.isEmpty(entity.getLastMessage())){
                    mContentTv1.setText(entity.getLastMessage());
                }else {
                    mContentTv1.setText("暂无系统消息");
                }

                if(entity.getLastOfficialTime()<=0){
                    mDateTv2.setText(DateUtil.formatRelativeDate(data.getTimestamp()));
                }else{
                    mDateTv2.setText(DateUtil.formatRelativeDate(entity.getLastOfficialTime()));
                }
                if(!TextUtils.isEmpty(entity.getLastOfficial())){
                    mContentTv2.setText(entity.getLastOfficial());
                }else {
                    mContentTv2.setText("暂无官方消息");
                }

                // Row 0 pairs the last add-friend time with the friend request text, matching
                // NewFriendActivity, which is opened from that row.
                if(entity.getLastAddFriendTime()<=0){
                    mDateTv0.setText(DateUtil.formatRelativeDate(data.getTimestamp()));
                }else {
                    mDateTv0.setText(DateUtil.formatRelativeDate(entity.getLastAddFriendTime()));
                }
                if(!TextUtils.isEmpty(entity.getFriendAddValue())){
                    mContentTv0.setText(entity.getFriendAddValue());
                }else {
                    mContentTv0.setText("暂无好友请求");
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failure sets all three rows exactly as the success path does when every time is
                // nonpositive and every text is empty.
                mDateTv2.setText(DateUtil.formatRelativeDate(data.getTimestamp()));
                mContentTv2.setText("暂无官方消息");
                mContentTv1.setText("暂无系统消息");
                mDateTv1.setText(DateUtil.formatRelativeDate(data.getTimestamp()));

                mContentTv0.setText("暂无好友请求");
                mDateTv0.setText(DateUtil.formatRelativeDate(data.getTimestamp()));
            }
        });
    }

    @OnClick({R.id.myy_conversation_rootview0,R.id.myy_conversation_rootview1,R.id.myy_conversation_rootview2})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.myy_conversation_rootview0:{
                //好友请求列表
                ((BaseActivity)itemView.getContext()).openActivity(null,NewFriendActivity.class);
                break;
            }
            case R.id.myy_conversation_rootview1:{
                //系统消息列表
                ((BaseActivity)itemView.getContext()).openActivity(null,SystemMessageActivity.class);
                break;
            }
            case R.id.myy_conversation_rootview2:{
                //官方合作页
                ((BaseActivity)itemView.getContext()).openActivity(null, OfficialPartnerActivity.class);
                break;
            }

        }
    }
}
