/*
 * Shows one group member in a row: avatar, display name, owner badge, sex icon, mutual-friend
 * count and an add-friend button. bindData stores the entity in user and restyles every view,
 * because a row can be reused for another member. The two click listeners are set once in the
 * constructor and read user at click time, so they act on the member bound most recently. Row taps
 * go to the adapter's dispatchItemClick, and the add button opens InviteMessageActivity for
 * non-friends.
 */
package com.jaltevex.mengyy.view.message.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.GroupUserEntity;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.view.message.InviteMessageActivity;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class GroupMembersItemHolder extends BaseItemHolder<GroupUserEntity> {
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
     * Null until the first bindData, and both click handlers depend on it being set.
     */
    private GroupUserEntity user;

    public GroupMembersItemHolder(final View itemView, final GroupMembersItemAdapter adapter) {
        super(itemView);
        mAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check stops the invite page from opening for a friend even if the button
                // could be clicked.
                if (!user.getFriend()) {
                    Bundle params = new Bundle();
                    // Passes the stored user's nickname (from an empty UserInfoEntity when none is
                    // stored), the member's token and type "6"; the row's context must be a
                    // BaseActivity, or the cast throws.
                    params.putString("name", Hawk.get("hawk_user_info", new UserInfoEntity()).getNickName());
                    params.putString("token", user.getUserToken());
                    params.putString("type", "6");
                    ((BaseActivity) itemView.getContext()).openActivity(params, InviteMessageActivity.class);
                }
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.dispatchItemClick(user);
            }
        });
    }

    @Override
    public void bindData(GroupUserEntity entity) {
        user = entity;
        // Visibility and enabled state are reset first, so a row reused from the user's own entry
        // or from a friend does not keep them.
        mAddBtn.setVisibility(View.VISIBLE);
        mAddBtn.setEnabled(false);
        if (entity.getFriend()) {
            mAddBtn.setText(itemView.getResources().getString(R.string.myy_string_act_menber_added));
            mAddBtn.setBackgroundResource(R.drawable.bg_border_gray_color);
            mAddBtn.setTextColor(itemView.getResources().getColor(R.color.text_level_3));
        } else {
            mAddBtn.setEnabled(true);
            mAddBtn.setText(itemView.getResources().getString(R.string.myy_string_act_menber_add_friend));
            mAddBtn.setBackgroundResource(R.drawable.bg_border_main_color);
            mAddBtn.setTextColor(itemView.getResources().getColor(R.color.main_color));
        }
        // the current user's own entry gets no add button
        if (entity.getUserToken().equals(Hawk.get("hawk_user_info", new UserInfoEntity()).getPushToken())) {
            mAddBtn.setText("自己");
            mAddBtn.setVisibility(View.GONE);
            mAddBtn.setBackgroundResource(R.drawable.bg_border_gray_color);
            mAddBtn.setTextColor(itemView.getResources().getColor(R.color.text_level_3));
        }
        // Only a master value of exactly "1" shows the badge; any other value, null included,
        // hides it.
        if ("1".equals(entity.getMaster())) {
            mRemark.setText("群主");
            mRemark.setVisibility(View.VISIBLE);
        } else {
            mRemark.setVisibility(View.GONE);
        }
        Glide.with(itemView.getContext())
                .load(ApiConfig.getImageUrl(entity.getUserLogo()))
                .apply(ApiConfig.applyImageOptions((RequestOptions) null))
                .into(mAvatar);
        // "1" and "2" pick the two sex icons, while "3" and every other value clear the image so a
        // reused row shows none; getUserSex must not return null, since a switch on a null String
        // throws.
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
                break;
        }
        mSameFriend.setText(entity.getSameFriendNum() + "个共同好友");
        // The name is chosen in order: friendType "2" joins coterie name and coterie user name,
        // otherwise the group name is used; a friend remark flagged "1" then overrides either.
        if ("2".equals(entity.getFriendType())) {
            mNickname.setText(entity.getCoterieName() + entity.getCoterieUserName());
        } else {
            mNickname.setText(entity.getUserGname());
        }
        if ("1".equals(entity.getIsFriendRemark())) {
            mNickname.setText(entity.getFriendRemark());
        }
    }

}
