/*
 * Shows one ordered ticket as its name with the count, such as "Name  x2", and its amount with a
 * "¥" prefix.
 */
package com.jaltevex.mengyy.view.ticket.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.OrderTicketEntity;

public class TicketBuyListHolder extends BaseItemHolder<OrderTicketEntity.TicketBean> {
    @BindView(R.id.myy_item_ticket_title)
    TextView mTitle;
    @BindView(R.id.myy_item_ticket_number)
    TextView mNumber;
    private OrderTicketEntity.TicketBean ticket;

    public TicketBuyListHolder(View itemView, TicketBuyListAdapter adapter) {
        super(itemView);
    }


    /**
     * Two spaces separate the name from the count; the title view carries both, and the number
     * view carries the price.
     */
    @Override
    public void bindData(OrderTicketEntity.TicketBean ticket) {
        this.ticket = ticket;
        mTitle.setText(ticket.getTicketName() + "  x" + ticket.getNum());
        mNumber.setText("¥"+ticket.getAmount());
    }
}
