/*
 * Renders one friend-request row and turns its taps into adapter calls. bindData stores the
 * entity, loads the avatar with Glide and fills in the name, request text and source label. It
 * then sets the action button's state from the expiry, check and ignore values. Both click
 * listeners are created once and read the stored entity, so they act on the row bound most
 * recently.
 */
package com.jaltevex.mengyy.view.message.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.module.bean.NewFriendEntity;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class NewFriendHolder extends BaseItemHolder<NewFriendEntity> {

    @BindView(R.id.myy_item_contract_avatar)
    RoundedImageView mAvatarIv;
    @BindView(R.id.myy_item_contract_name)
    TextView mNameIv;
    @BindView(R.id.myy_item_contract_msg)
    TextView mMsgTv;
    @BindView(R.id.myy_item_contract_way)
    TextView mWayTv;
    @BindView(R.id.myy_item_contract_action)
    TextView mActionTv;


    /**
     * Replaced on each bindData; the listeners read it at click time, so a recycled holder acts on
     * its current row.
     */
    private NewFriendEntity entity;

    public NewFriendHolder(View itemView, final NewFriendAdapter adapter) {
        super(itemView);
        // Action taps go to acceptRequest; the button is enabled only in the pending state set
        // below.
        mActionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.acceptRequest(entity);
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.dispatchItemClick(entity);
            }
        });
    }

    @Override
    public void bindData(NewFriendEntity entity) {
        this.entity = entity;
        Glide.with(itemView.getContext())
                .load(ApiConfig.getImageUrl(entity.getHeadPic()))
                .apply(ApiConfig.applyImageOptions(null).centerCrop())
                .into(mAvatarIv);
        mNameIv.setText(entity.getNickName());
        mMsgTv.setText("请求信息：" + entity.getAddValue());

        String srcType;
        // Maps the source code to a label; any value other than "1" to "6" gets the default label.
        switch (entity.getSource()) {
            default:
                srcType = "搜索添加";
                break;
            case "1":
                srcType = "扫二维码添加";
                break;
            case "2":
                srcType = "输入手机号码添加";
                break;
            case "3":
                srcType = "输入萌友号查找添加";
                break;
            case "4":
                srcType = "群聊主动请求添加";
                break;
            case "5":
                srcType = "通讯录邀请添加";
                break;
            case "6":
                srcType = "报名列表添加";
                break;
        }
        mWayTv.setText("来源：" + srcType);

        // The button starts disabled and is enabled only on the pending branch, so rows that are
        // expired, accepted or ignored cannot be tapped.
        mActionTv.setEnabled(false);
        // The expiry is compared with the current time in milliseconds; an expired row skips the
        // check and ignore tests entirely.
        if (entity.getExpire() < System.currentTimeMillis()) {
            mActionTv.setBackground(null);
            mActionTv.setTextColor(itemView.getResources().getColor(R.color.text_level_2));
            mActionTv.setText("已过期");
        } else {
            // "2" is the value acceptRequest writes on success, so a confirmed row redraws as
            // accepted.
            if (entity.getCheck().equals("2")) {
                mActionTv.setBackground(null);
                mActionTv.setTextColor(itemView.getResources().getColor(R.color.text_level_2));
                mActionTv.setText("已同意");
            } else {
                mActionTv.setEnabled(true);
                mActionTv.setBackgroundResource(R.drawable.bg_border_main_color);
                mActionTv.setTextColor(itemView.getResources().getColor(R.color.main_color));
                mActionTv.setText("同意");
                // Pending rows get timestamp 1 and ignored rows get 0, written onto the entity
                // during binding.
                this.entity.setTimestamp(1);
            }
            // This test runs after the check test and overrides its result, so an ignore value of
            // "1" wins even over an accepted row.
            if (entity.getIgnore() != null && entity.getIgnore().equals("1")) {
                mActionTv.setBackground(null);
                mActionTv.setTextColor(itemView.getResources().getColor(R.color.text_level_2));
                mActionTv.setEnabled(false);
                mActionTv.setText("已忽略");
                this.entity.setTimestamp(0);
            }
        }
    }
}
