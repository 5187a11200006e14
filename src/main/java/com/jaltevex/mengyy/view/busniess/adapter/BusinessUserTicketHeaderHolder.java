/*
 * Shows a title row of the ticket list, taking the heading text from the entry's user name field,
 * since title entries carry no phone.
 */
package com.jaltevex.mengyy.view.busniess.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.BusinessUserTicketEntity;

public class BusinessUserTicketHeaderHolder extends BaseItemHolder<BusinessUserTicketEntity.UsersBean> {
    @BindView(R.id.myy_item_timer)
    TextView myyItemTimer;

    public BusinessUserTicketHeaderHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(BusinessUserTicketEntity.UsersBean entity) {
        myyItemTimer.setText(entity.getUserName());
    }


}
