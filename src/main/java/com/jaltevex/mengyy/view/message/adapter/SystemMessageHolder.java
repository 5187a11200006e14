/*
 * Renders one system message. bindData stores the entity, loads the avatar through Glide and fills
 * in the title, relative send time, content, an optional remark and an unread marker. A tap on the
 * row calls the adapter's markAsRead with the stored entity, which redraws this row with the
 * marker hidden.
 */
package com.jaltevex.mengyy.view.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.module.bean.SystemMsgEntity;

public class SystemMessageHolder extends BaseItemHolder<SystemMsgEntity> {

    @BindView(R.id.myy_sys_msg_avatar)
    ImageView mAvatarIv;
    @BindView(R.id.myy_sys_msg_read_state)
    ImageView mReadStateIv;
    @BindView(R.id.myy_sys_msg_name)
    TextView mNameIv;
    @BindView(R.id.myy_sys_msg_time)
    TextView mDateTv;
    @BindView(R.id.myy_sys_msg_content)
    TextView mContentTv;
    @BindView(R.id.myy_sys_msg_remark)
    TextView mRemarkTv;


    /**
     * Replaced on every bind, so the click listener created once in the constructor acts on the
     * message currently bound.
     */
    private SystemMsgEntity entity;

    public SystemMessageHolder(View itemView, final SystemMessageAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.markAsRead(entity);
            }
        });
    }

    @Override
    public void bindData(SystemMsgEntity data) {
        this.entity = data;
        Glide.with(itemView.getContext())
                .load(ApiConfig.getImageUrl(data.getHeadPic()))
                .apply(ApiConfig.applyImageOptions(null).centerCrop())
                .into(mAvatarIv);
        mDateTv.setText(DateUtil.formatRelativeTime(data.getSendTime()));
        // Joining with an empty string shows a null title or content as "null" rather than
        // clearing the view.
        mNameIv.setText("" + data.getTitle());
        mContentTv.setText("" + data.getContent());
        // The remark is collapsed with GONE when the memo is null or empty. It is made visible
        // again in the other case because holders are recycled.
        if (TextUtils.isEmpty(data.getMemo())) {
            mRemarkTv.setVisibility(View.GONE);
        } else {
            mRemarkTv.setVisibility(View.VISIBLE);
            mRemarkTv.setText(data.getMemo());
        }

        // Only a read state of "2" hides the unread marker; null or any other value shows it.
        if ("2".equals(data.getReadState())) {
            mReadStateIv.setVisibility(View.GONE);
        } else {
            mReadStateIv.setVisibility(View.VISIBLE);
        }
    }
}
