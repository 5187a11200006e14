/*
 * Shows one contact row with an avatar, a display name chosen between remark and nickname, and the
 * personal signature, and opens the friend's profile when the row is tapped. bindData stores the
 * entity, and the tap listener set once in the constructor reads that entity later.
 */
package com.jaltevex.mengyy.view.message.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.ConnectionEntity;
import com.jaltevex.mengyy.view.user_index.FriendInfoActivity;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class ContractHolder extends BaseItemHolder<ConnectionEntity> {
    @BindView(R.id.myy_item_contract_avatar)
    RoundedImageView mAvatarIv;
    @BindView(R.id.myy_item_contract_name)
    TextView mNameIv;
    @BindView(R.id.myy_item_contract_phone)
    TextView mPhoneTv;
    private ConnectionEntity mConnection;

    public ContractHolder(View root, ContractAdapter adapter) {
        super(root);
        // The listener reads mConnection at click time, so a reused holder opens the contact from
        // its latest bindData. The type is passed as the string "2", unlike the int that the
        // header row puts in its bundle.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("token",mConnection.getFriendToken());
                bundle.putString("type","2");
                ((BaseActivity)root.getContext()).openActivity(bundle, FriendInfoActivity.class);
            }
        });
    }

    @Override
    public void bindData(ConnectionEntity data) {
        mConnection=data;
        Glide.with(itemView.getContext())
                .load(ApiConfig.getImageUrl(data.getHeadPic()))
                .apply(ApiConfig.applyImageOptions(null).centerCrop())
                .into(mAvatarIv);
        // A null isRemark also selects the remark when one is set. Otherwise a value other than "1" shows the nickname.
        if((data.getIsRemark()==null&&!TextUtils.isEmpty(data.getRemark()))||"1".equals(data.getIsRemark())){
            mNameIv.setText(""+data.getRemark());
        }else {
            mNameIv.setText(""+data.getNickName());

        }
        // mPhoneTv shows the signature, not a phone number. When the signature is empty, the text
        // is cleared before the hint is set, because a hint only appears on empty text and a
        // recycled row could still hold an earlier contact's signature.
        if(!TextUtils.isEmpty(data.getPersonSign())){
            mPhoneTv.setText(""+data.getPersonSign());
        }else {
            mPhoneTv.setText("");
            mPhoneTv.setHint("暂无签名");
        }
    }
}
