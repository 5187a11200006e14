/*
 * Row view for one ranking entry. It loads the avatar through Glide, shows the rank as a medal
 * image for places 1 to 3 or as a number otherwise, and fills in the name, profit and person
 * count. All the work happens in bindData, which runs again whenever the holder is reused for
 * another entry.
 */
package com.jaltevex.mengyy.view.invite.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.InviteOrderEntity;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class InviteOrderHolder extends BaseItemHolder<InviteOrderEntity> {

    @BindView(R.id.myy_invite_name)
    TextView mNameIv;
    @BindView(R.id.myy_invite_rank)
    TextView mRankTv;
    @BindView(R.id.myy_invite_rank_iv)
    ImageView mRankIv;
    @BindView(R.id.myy_invite_avatar)
    RoundedImageView mAvatarIv;
    @BindView(R.id.myy_invite_money)
    TextView mMoneyTv;
    @BindView(R.id.myy_invite_person)
    TextView mPersonTv;

    private InviteOrderEntity item;

    public InviteOrderHolder(View itemView, InviteOderAdapter adapter) {
        super(itemView);

    }

    @Override
    public void bindData(InviteOrderEntity inviteOrderEntity) {
        this.item = inviteOrderEntity;

        //绑定头像
        String url = ApiConfig.getImageUrl(item.getUserLogo());
        // Glide ties the request to this view, so rebinding a reused holder replaces the earlier
        // avatar load instead of letting it land on the wrong row.
        Glide.with(itemView.getContext()).load(url).apply(ApiConfig.applyImageOptions((RequestOptions) null)).into(mAvatarIv);
        // Every branch sets the visibility of both rank views because a reused holder may still be
        // in the other mode. For example, order 2 hides the text and shows the second medal, while
        // order 7 hides the image and shows "7".
        if (item.getOrder()==1){
            mRankTv.setVisibility(View.GONE);
            mRankIv.setVisibility(View.VISIBLE);
            mRankIv.setImageResource(R.mipmap.myy_invite_one);
        }else if (item.getOrder()==2){
            mRankTv.setVisibility(View.GONE);
            mRankIv.setVisibility(View.VISIBLE);
            mRankIv.setImageResource(R.mipmap.myy_invite_two);
        }else if (item.getOrder()==3){
            mRankTv.setVisibility(View.GONE);
            mRankIv.setVisibility(View.VISIBLE);
            mRankIv.setImageResource(R.mipmap.myy_invite_three);
        }else {
            mRankTv.setVisibility(View.VISIBLE);
            mRankIv.setVisibility(View.GONE);
            mRankTv.setText(""+item.getOrder());
        }
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing.
        mNameIv.setText(""+item.getUserName());
        mMoneyTv.setText("+"+item.getProfit());
        mPersonTv.setText(""+item.getTotal());


    }
}
