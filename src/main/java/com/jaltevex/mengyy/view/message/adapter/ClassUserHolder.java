/*
 * Row view for one class member: bindData loads the avatar with Glide, shows the personal
 * signature and a display name, and stores the entity. Tapping the row opens FriendInfoActivity
 * for that member's token with type "7".
 */
package com.jaltevex.mengyy.view.message.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.ClassUserEntity;
import com.jaltevex.mengyy.view.user_index.FriendInfoActivity;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class ClassUserHolder extends BaseItemHolder<ClassUserEntity> {

    @BindView(R.id.myy_item_contract_avatar)
    RoundedImageView mAvatarIv;
    @BindView(R.id.myy_item_contract_name)
    TextView mNameIv;
    @BindView(R.id.myy_item_contract_phone)
    TextView mPhoneTv;
    @BindView(R.id.myy_item_contract_action)
    TextView mActionTv;

    private ClassUserEntity entity;

    public ClassUserHolder(View itemView, ClassUserAdapter adapter) {
        super(itemView);
        mActionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The token comes from the entity saved in bindData, so the row must be bound
                // before taps are handled.
                bundle.putString("token", entity.getUserToken());
                bundle.putString("type", "7");
                ((BaseActivity)itemView.getContext()).startActivityWithAnim(bundle, FriendInfoActivity.class);
            }
        });
    }

    @Override
    public void bindData(ClassUserEntity entity) {
        this.entity = entity;
        // ApiConfig turns the stored image path into a URL, and the picture is cropped to fill the
        // rounded avatar view.
        Glide.with(itemView.getContext())
                .load(ApiConfig.getImageUrl(entity.getHeadPic()))
                .apply(ApiConfig.applyImageOptions(null).centerCrop())
                .into(mAvatarIv);
        mActionTv.setText("+ 好友");
        // The phone TextView from the shared contact-row layout is reused here to show the
        // member's personal signature.
        mPhoneTv.setText(entity.getPersonSign());
        mNameIv.setText(entity.getCoterieUserName());
        // The null check comes first, so a missing flag falls through to the nickname instead of
        // throwing; a flag of "1" shows the friend remark, while null or "0" shows the nickname,
        // and either branch replaces the text set on the line above.
        if (entity.getIsFriendRemark() != null && entity.getIsFriendRemark().equals("1")){
            mNameIv.setText(entity.getFriendRemark());
        } else {
            mNameIv.setText(entity.getNickName());
        }
    }
}
