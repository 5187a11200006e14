/*
 * Shows one member row and turns a tap on it into navigation. The constructor wires the click
 * handler and posts a task that, after layout, passes the row height to the adapter. bindData
 * fills avatar, sex icon, mutual-friend count, time and name, and stores the member so the click
 * handler knows whom to open.
 */
package com.jaltevex.mengyy.view.act_detail.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.JoinMenberEntity;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.view.user_index.FriendInfoActivity;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class JoinMembersScrollHolder extends BaseItemHolder<JoinMenberEntity> {
    @BindView(R.id.myy_item_member_avatar)
    RoundedImageView mAvatar;
    @BindView(R.id.myy_item_member_name)
    TextView mNickname;
    @BindView(R.id.myy_item_member_remark)
    TextView mRemark;
    @BindView(R.id.myy_item_member_sex)
    ImageView mSex;
    @BindView(R.id.myy_item_member_same_friend)
    TextView mSameFriend;
    @BindView(R.id.myy_item_member_add)
    TextView mAddBtn;
    /**
     * Holders are recycled, so this is whichever member was bound last; the click listener reads
     * it at click time.
     */
    private JoinMenberEntity entity;

    private JoinMembersScrollAdapter adapter;

    public JoinMembersScrollHolder(View itemView,JoinMembersScrollAdapter adapter) {
        super(itemView);
        this.adapter=adapter;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("token", entity.getUserToken());
                bundle.putString("type", "3");
                // The row's context must be a BaseActivity; any other context makes this cast
                // throw ClassCastException.
                BaseActivity activity = (BaseActivity) itemView.getContext();
                activity.openActivity(bundle, FriendInfoActivity.class);
                // The adapter's listener is told only after the friend screen has been requested.
                adapter.onItemClick(entity);
            }
        });
        // Once laid out, the item's height is used to size the list.
        itemView.post(new Runnable() {
            @Override
            public void run() {
                adapter.adjustHeight(itemView.getHeight());
            }
        });
    }

    @Override
    public void bindData(JoinMenberEntity entity) {
        this.entity=entity;
        // The remark view shows only for members flagged as public users and is hidden otherwise,
        // so a recycled row never keeps a stale state.
        if(entity.isPubUser()){
            mRemark.setVisibility(View.VISIBLE);
        }else {
            mRemark.setVisibility(View.GONE);
        }
        Glide.with(itemView.getContext()).load(ApiConfig.getImageUrl(entity.getUserLogo()))
                .apply(ApiConfig.applyImageOptions(null)).into(mAvatar);
        // Code "1" and "2" select the two sex icons; "3" and every other value clear the image.
        switch (entity.getUserSex()) {
            case "1":
                mSex.setImageResource(R.mipmap.icon_myy_home_nanxing);
                break;
            case "2":
                mSex.setImageResource(R.mipmap.icon_myy_home_nvxing);
                break;
            case "3":
                mSex.setImageDrawable(null);
                break;
            default:
                mSex.setImageDrawable(null);

        }
        mSameFriend.setText(entity.getSameFriendNum()+"个共同好友");
        if(entity.getFriendType().equals("2")){
            mNickname.setText(entity.getCoterieName()+entity.getCoterieUserName());
        }
        // This text view shows the member's formatted creation time.
        mAddBtn.setText(DateUtil.formatShortDateTime(entity.getCreateTime()));
        // The null check comes first so equals is never called on null; the remark replaces the
        // name only when the flag is "1", otherwise the user name is shown.
        if(entity.getIsFriendRemark()!=null&&entity.getIsFriendRemark().equals("1")){
            mNickname.setText(entity.getFriendRemark());
        }else  mNickname.setText(entity.getUserName()+"");

    }
}
