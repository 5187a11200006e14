/*
 * Row for one circle member, showing an avatar loaded with Glide, a display name, a personal
 * signature and an action label. Tapping the label records the member in the adapter and then
 * opens InviteMessageActivity for a result with code 100. Tapping the row opens
 * FriendInfoActivity. Both taps require the context to be a CircleMemberActivity.
 */
package com.jaltevex.mengyy.view.circle_info.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.CircleMemberEntity;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.view.circle_info.CircleMemberActivity;
import com.jaltevex.mengyy.view.message.InviteMessageActivity;
import com.jaltevex.mengyy.view.user_index.FriendInfoActivity;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class CircleMemberHolder extends BaseItemHolder<CircleMemberEntity> {

    @BindView(R.id.myy_item_contract_avatar)
    RoundedImageView mAvatarIv;
    @BindView(R.id.myy_item_contract_name)
    TextView mNameIv;
    @BindView(R.id.myy_item_contract_phone)
    TextView mPhoneTv;
    @BindView(R.id.myy_item_contract_action)
    TextView mActionTv;
    /**
     * Replaced on each bind, and read by both listeners at click time.
     */
    private CircleMemberEntity member;

    public CircleMemberHolder(final View itemView, final CircleMemberAdapter adapter) {
        super(itemView);
        mActionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current user stored under "hawk_user_info", falling back to a new
                // empty UserInfoEntity when nothing is stored.
                UserInfoEntity user = Hawk.get("hawk_user_info",new UserInfoEntity());
                // no friend request to existing friends or to oneself
                if (member.isFriend() ||user.getUserToken().equals(member.getUserToken())) return;

                Bundle bundle = new Bundle();
                // The invite carries the current user's nickname, the member's token and type "7".
                bundle.putString("name", user.getNickName());
                bundle.putString("token", member.getUserToken());
                bundle.putString("type", "7");
                // Recorded before the invite screen opens, so a later markSelectedAdded on the
                // adapter knows which row to flag.
                adapter.selectMember(member);
                ((CircleMemberActivity)itemView.getContext()).openActivityForResult(bundle, InviteMessageActivity.class,100);
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("token", member.getUserToken());
                bundle.putString("type", "7");
                ((CircleMemberActivity)itemView.getContext()).openActivity(bundle, FriendInfoActivity.class);
            }
        });
    }

    @Override
    public void bindData(CircleMemberEntity data) {
        member = data;
        Glide.with(itemView.getContext())
                .load(ApiConfig.getImageUrl(data.getUserLogo()))
                .apply(ApiConfig.applyImageOptions(null).centerCrop())
                .into(mAvatarIv);

        // Labels are chosen in order: a friend shows the added label; otherwise a non-null code,
        // which markSelectedAdded sets, shows the applied label; otherwise the add-friend label is
        // shown.
        if(data.isFriend()){
            mActionTv.setText(itemView.getResources().getString(R.string.myy_string_act_menber_added));
            mActionTv.setBackgroundResource(R.drawable.bg_border_gray_color);
            mActionTv.setTextColor(itemView.getResources().getColor(R.color.text_level_3));
        }else if(data.getCode() != null){
            mActionTv.setText("已申请");
            mActionTv.setBackgroundResource(R.drawable.bg_border_gray_color);
            mActionTv.setTextColor(itemView.getResources().getColor(R.color.text_level_3));
        }else{
            mActionTv.setText(itemView.getResources().getString(R.string.myy_string_act_menber_add_friend));
        }

        UserInfoEntity user = Hawk.get("hawk_user_info",new UserInfoEntity());
        // This runs after the label is chosen, so the current user's own row always shows the self
        // label, whatever its friend flag or code.
        if(user.getUserToken().equals(data.getUserToken())){
            mActionTv.setText("自己");
            mActionTv.setBackgroundResource(R.drawable.bg_border_gray_color);
            mActionTv.setTextColor(itemView.getResources().getColor(R.color.text_level_3));
        }

        mPhoneTv.setText(data.getPersonSign());
        // The friend remark is used only when the flag is exactly "1"; a null flag or any other
        // value falls back to the nickname.
        if("1".equals(data.getIsFriendRemark())){
            mNameIv.setText(data.getFriendRemark());
        }else{
            mNameIv.setText(data.getNickName());
        }
    }
}
