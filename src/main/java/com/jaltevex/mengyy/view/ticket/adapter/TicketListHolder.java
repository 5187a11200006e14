/*
 * Shows one purchased-ticket row: the ticket name and a price line built from the bean's activity
 * price and buy count. The two text fields are filled in by the matching view binding before
 * bindData runs.
 */
package com.jaltevex.mengyy.view.ticket.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.TicketTypeEntity;

public class TicketListHolder extends BaseItemHolder<TicketTypeEntity.TicketBean> {

  @BindView(R.id.myy_item_ticket_title) TextView mTitle;
  @BindView(R.id.myy_item_ticket_number) TextView mNumber;
  private TicketTypeEntity.TicketBean ticket;

  public TicketListHolder(View itemView, TicketListAdapter adapter) {
    super(itemView);
  }

  @Override
  public void bindData(TicketTypeEntity.TicketBean item) {
    ticket = item;
    mTitle.setText(ticket.getTicketName());
    // The line reads yen sign, price, "x", count, then a fixed unit character; price 20 and count
    // 3 give ¥20x3 followed by that character.
    mNumber.setText(
        "\u00A5" + item.getActivityPrice() + "x" + item.getBuyNum() + "\u5F20");
  }
}
