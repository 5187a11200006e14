/*
 * Shows one phone contact with avatar, name, a second line and an action button whose label and
 * effect depend on registration, friendship and whether a request was already sent. bindData maps
 * each case to an actionType. The button's click handler is set once in the constructor and reads
 * actionType to invite an unregistered contact or to add a registered non-friend through the
 * adapter.
 */
package com.jaltevex.mengyy.view.message.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.InviteContractEntity;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class InviteContractHolder extends BaseItemHolder<InviteContractEntity> {
    @BindView(R.id.myy_item_contract_avatar)
    RoundedImageView mAvatarIv;
    @BindView(R.id.myy_item_contract_name)
    TextView mNameIv;
    @BindView(R.id.myy_item_contract_phone)
    TextView mPhoneTv;
    @BindView(R.id.myy_item_contract_action)
    TextView mActionTv;

    private InviteContractEntity contact;
    /**
     * Set by bindData: 1 already a friend, 2 can add, 3 request sent, 4 can invite, 5 already
     * invited; only 2 and 4 do anything on click.
     */
    private int actionType;

    public InviteContractHolder(View itemView, final InviteContractAdapter adapter) {
        super(itemView);
        mActionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionType == 4) {
                    adapter.inviteContact(contact);
                } else if (actionType == 2) {
                    adapter.addFriend(contact);
                }
            }
        });
    }

    @Override
    public void bindData(InviteContractEntity entity) {
        contact = entity;
        Glide.with(itemView.getContext())
                .load(ApiConfig.getImageUrl(entity.getUserLogo()))
                .apply(ApiConfig.applyImageOptions((RequestOptions) null).centerCrop())
                .into(mAvatarIv);
        // Main-color styling is restored first so a reused row that showed a gray state does not
        // keep it; only the finished states switch back to gray.
        mActionTv.setBackgroundResource(R.drawable.bg_border_main_color);
        mActionTv.setTextColor(itemView.getResources().getColor(R.color.main_color));
        // Registered contacts show their nickname above their name; other contacts show their name
        // above their phone number.
        if ("1".equals(entity.getIsReg())) {
            if ("1".equals(entity.getIsFriend())) {
                actionType = 1;
                mActionTv.setText("已是好友");
                mActionTv.setBackgroundResource(R.drawable.bg_border_gray_color);
                mActionTv.setTextColor(itemView.getResources().getColor(R.color.text_level_3));
            } else {
                // A non-null message, set by the adapter after a request, means the request was
                // already sent.
                if (entity.getMessage() != null) {
                    actionType = 3;
                    mActionTv.setText("已发送");
                    mActionTv.setBackgroundResource(R.drawable.bg_border_gray_color);
                    mActionTv.setTextColor(itemView.getResources().getColor(R.color.text_level_3));
                } else {
                    actionType = 2;
                    mActionTv.setText("+ 好友");
                }
            }
            mNameIv.setText(entity.getNickName());
            mPhoneTv.setText(entity.getName());
        } else {
            // The same message check applies to unregistered contacts, where the adapter sets the
            // message after a phone invite succeeds.
            if (entity.getMessage() != null) {
                mActionTv.setText("已邀请");
                mActionTv.setBackgroundResource(R.drawable.bg_border_gray_color);
                mActionTv.setTextColor(itemView.getResources().getColor(R.color.text_level_3));
                actionType = 5;
            } else {
                mActionTv.setText("邀请");
                actionType = 4;
            }
            mNameIv.setText(entity.getName());
            mPhoneTv.setText(entity.getPhone());
        }
    }
}
