/*
 * Shows one group row with its avatar, name and member count, and opens that group's chat when the
 * row is tapped. bindData stores the entity that the click listener later reads, so a row must be
 * bound before it is tapped.
 */
package com.jaltevex.mengyy.view.message.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.GroupListEntity;
import com.jaltevex.mengyy.widget.chatui.ui.activity.ChatActivity;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

/************************
 * 群列表
 */
public class GroupListHolder extends BaseItemHolder<GroupListEntity> {
    @BindView(R.id.myy_item_group_avatar)
    RoundedImageView mAvatarIv;
    @BindView(R.id.myy_item_group_name)
    TextView mNameIv;
    @BindView(R.id.myy_item_group_number)
    TextView mNumberTv;

    private GroupListEntity group;

    public GroupListHolder(View itemView, GroupListAdapter adapter) {
        super(itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 selects a group chat, the same value ConversationItemHolder sends for
                // non-C2C conversations. The numeric id is turned into a string. The item's
                // context must be a BaseActivity for the cast to succeed.
                Bundle bundle=new Bundle();
                bundle.putInt("type",2);
                bundle.putString("id",group.getId()+"");
                ((BaseActivity)itemView.getContext()).openActivity(bundle, ChatActivity.class);
            }
        });
    }

    @Override
    public void bindData(GroupListEntity data) {
        group=data;

        // The avatar is center-cropped into a RoundedImageView, while the conversation list rows
        // use a circle crop.
        Glide.with(itemView.getContext()).load(ApiConfig.getImageUrl(data.getFaceUrl())).apply(ApiConfig.applyImageOptions((RequestOptions) null).centerCrop()).into(mAvatarIv);
        mNameIv.setText(data.getName());
        // The member count is wrapped in parentheses, e.g. 12 becomes "(12)".
        mNumberTv.setText("("+data.getMemberNum()+")");
    }
}
