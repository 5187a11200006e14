/*
 * Renders one joined member and launches screens from it. Unless the row is the current user, the
 * add button records the member with the adapter and opens the invite screen for a result. A click
 * on the row opens the member's profile and then notifies the adapter's callback. bindData chooses
 * the button state, avatar, sex icon, common-friend count and display name, and it resets every
 * per-row value because holders are recycled.
 */
package com.jaltevex.mengyy.view.act_detail.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.JoinMenberEntity;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.view.act_detail.JoinMembersActivity;
import com.jaltevex.mengyy.view.message.InviteMessageActivity;
import com.jaltevex.mengyy.view.user_index.FriendInfoActivity;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class JoinMembersItemHolder extends BaseItemHolder<JoinMenberEntity> {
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

    private JoinMenberEntity member;
    /**
     * True when the bound member's token matches the stored user's push token; the add button
     * checks it so a click on the user's own row does nothing, even if the button was left
     * enabled.
     */
    private boolean self;

    public JoinMembersItemHolder(final View itemView, final JoinMembersItemAdapter adapter) {
        super(itemView);

        mAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (self) {return;}
                Bundle bundle = new Bundle();
                // The invite bundle carries the current user's nickname read from Hawk, falling
                // back to an empty UserInfoEntity when nothing is stored, plus the member's token
                // and type 6.
                UserInfoEntity userInfo = Hawk.get("hawk_user_info", new UserInfoEntity());
                bundle.putString("name", userInfo.getNickName());
                bundle.putString("token", member.getUserToken());
                bundle.putString("type", "6");
                // checkItem must run before the screen opens, so that the adapter still knows
                // which row to mark when the result for request code 100 comes back; the cast
                // below requires the row's context to be a JoinMembersActivity.
                adapter.checkItem(member);
                ((JoinMembersActivity) itemView.getContext()).openActivityForResult(bundle, InviteMessageActivity.class, 100);
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("token", member.getUserToken());
                bundle.putString("type", "6");
                ((JoinMembersActivity) itemView.getContext()).openActivity(bundle, FriendInfoActivity.class );
                adapter.dispatchItemClick(member);
            }
        });
    }

    @Override
    public void bindData(JoinMenberEntity data) {
        member = data;
        self = false;

        // The button starts disabled and visible; only a member who is neither a friend nor
        // already invited gets an enabled button.
        mAddBtn.setEnabled(false);
        mAddBtn.setVisibility(View.VISIBLE);
        if (data.isFriend()) {
            mAddBtn.setText(itemView.getResources().getString(R.string.myy_string_act_menber_added));
            mAddBtn.setBackgroundResource(R.drawable.bg_border_gray_color);
            mAddBtn.setTextColor(itemView.getResources().getColor(R.color.text_level_3));
        } else if (data.getCode() != null) {
            mAddBtn.setText("已申请");
            mAddBtn.setBackgroundResource(R.drawable.bg_border_gray_color);
            mAddBtn.setTextColor(itemView.getResources().getColor(R.color.text_level_3));
        } else {
            mAddBtn.setEnabled(true);
            mAddBtn.setText(itemView.getResources().getString(R.string.myy_string_act_menber_add_friend));
            mAddBtn.setBackgroundResource(R.drawable.bg_border_main_color);
            mAddBtn.setTextColor(itemView.getResources().getColor(R.color.main_color));
        }
        // The self check runs last so it overrides the label and style chosen above, but it leaves
        // the enabled state alone; e.g. a non-friend with no code is enabled above, and only the
        // self flag stops its click.
        if (data.getUserToken().equals(Hawk.get("hawk_user_info", new UserInfoEntity()).getPushToken())) {
            mAddBtn.setText("自己");
            self = true;
            mAddBtn.setBackgroundResource(R.drawable.bg_border_gray_color);
            mAddBtn.setTextColor(itemView.getResources().getColor(R.color.text_level_3));
        }
        if (data.isPubUser()) {
            mRemark.setVisibility(View.VISIBLE);
        } else {
            mRemark.setVisibility(View.GONE);
        }
        Glide.with(itemView.getContext()).load(ApiConfig.getImageUrl(data.getUserLogo())).apply(ApiConfig.applyImageOptions(null)).into(mAvatar);
        // Codes 1 and 2 pick the two icons; 3 and any other value clear the image, so a recycled
        // row keeps no stale icon.
        switch (data.getUserSex()) {
            case "1": {
                mSex.setImageResource(R.mipmap.icon_myy_home_nanxing);
                break;
            }
            case "2": {
                mSex.setImageResource(R.mipmap.icon_myy_home_nvxing);
                break;
            }
            case "3": {
                mSex.setImageDrawable(null);
                break;
            }
            default: {
                mSex.setImageDrawable(null);
                break;
            }
        }
        mSameFriend.setText(data.getSameFriendNum() + "个共同好友");
        // Name precedence: the coterie name plus coterie user name when friendType is 2, otherwise
        // userName; after that, the user's own row goes back to userName, and on other rows a
        // friend remark replaces the name when isFriendRemark is 1.
        if (data.getFriendType() != null && data.getFriendType().equals("2")) {
            mNickname.setText(data.getCoterieName() + data.getCoterieUserName());
        } else {
            mNickname.setText(data.getUserName());
        }
        if (self) {
            mNickname.setText("" + data.getUserName());
        } else {
            if (data.getIsFriendRemark() != null && data.getIsFriendRemark().equals("1")) {
                mNickname.setText(data.getFriendRemark());
            }
        }
    }
}
