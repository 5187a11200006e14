/*
 * Shows one user row: the value from getEnPhone with the user name in brackets, plus a colored
 * label for checked or unchecked state. Only the call icon reports taps.
 */
package com.jaltevex.mengyy.view.busniess.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.BusinessUserTicketEntity;

public class BusinessUserTicketHolder extends BaseItemHolder<BusinessUserTicketEntity.UsersBean> {
    @BindView(R.id.myy_item_user)
    TextView myyItemUser;
    @BindView(R.id.myy_item_call)
    ImageView myyItemCall;
    @BindView(R.id.myy_item_state)
    TextView myyItemState;
    private BusinessUserTicketEntity.UsersBean user;
    public BusinessUserTicketHolder(View itemView, BusinessUserTicketAdapter adapter) {
        super(itemView);
        // Only the call icon gets a listener, not the whole row. myyItemCall must already be bound
        // when super(itemView) returns, or this call fails with a null pointer.
        myyItemCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.dispatchItemClick(user);
            }
        });
    }

    @Override
    public void bindData(BusinessUserTicketEntity.UsersBean entity) {
        this.user = entity;
        myyItemUser.setText(entity.getEnPhone() + "(" + entity.getUserName() + ")");
        // Only a state of exactly "1" counts as checked; null or any other value shows the red
        // unchecked label.
        if ("1".equals(entity.getState())) {
            myyItemState.setTextColor(itemView.getResources().getColor(R.color.text_level_1));
            myyItemState.setText("已验票");
        } else {
            myyItemState.setTextColor(itemView.getResources().getColor(R.color.color_red_FD482A));
            myyItemState.setText("未验票");
        }
    }

}
