/*
 * Row view for one invite entry. It shows the phone, the formatted creation time and the amount,
 * plus a wait label that opens a tip dialog when tapped. The click listener is set once per
 * holder, while bindData runs again each time the holder is reused.
 */
package com.jaltevex.mengyy.view.invite.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.module.bean.InviteListEntity;
import com.jaltevex.mengyy.widget.TipDialog;

public class InviteListHolder extends BaseItemHolder<InviteListEntity> {

    @BindView(R.id.myy_invite_name)
    TextView mNameIv;
    @BindView(R.id.myy_invite_time)
    TextView mTimeTv;
    @BindView(R.id.myy_invite_wait)
    TextView mWaitTv;
    @BindView(R.id.myy_invite_money)
    TextView mMoenyTv;

    private InviteListEntity item;

    public InviteListHolder(View itemView, InviteListAdapter adapter) {
        super(itemView);
        // mWaitTv must already be bound when super returns, or this call throws
        // NullPointerException.
        mWaitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TipDialog(itemView.getContext(),itemView.getResources().getString(R.string.myy_string_invite_tip),"知道了").show();
            }
        });
    }

    @Override
    public void bindData(InviteListEntity inviteListEntity) {
        this.item = inviteListEntity;
        mNameIv.setText(item.getPhone());
        mTimeTv.setText(DateUtil.formatDate(item.getCreateTime()));
        // Both branches set the wait label's visibility and the amount color because holders are
        // reused, and skipping either would keep the previous row's state. Settled amounts hide
        // the label and use main_color, while pending ones show it with a fixed color.
        if (item.isAmountState()){
            mWaitTv.setVisibility(View.GONE);
            mMoenyTv.setText("+"+item.getAmount());
            mMoenyTv.setTextColor(itemView.getResources().getColor(R.color.main_color));
        }else {
            mWaitTv.setVisibility(View.VISIBLE);
            mMoenyTv.setText("+"+item.getAmount());
            mMoenyTv.setTextColor(Color.parseColor("#FEE0A4"));
        }

    }
}
