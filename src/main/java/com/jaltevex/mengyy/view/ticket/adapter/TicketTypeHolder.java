/*
 * One holder class serves both row kinds of the expandable ticket list. The constructor checks the
 * root id of the inflated view and looks up either the parent views (type icon, state arrow,
 * title, count) or the child views (title, time, notice, two prices, count, plus and minus).
 * Fields for the other kind stay null, so binding code must touch only the fields that match the
 * row. getParentId and getChildId report the two root ids that tell the kinds apart.
 */
package com.jaltevex.mengyy.view.ticket.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.expandablerecyclerview.holder.BaseViewHolder;

public class TicketTypeHolder extends BaseViewHolder {

  public ImageView typeIcon;
  public ImageView stateIcon;
  public TextView parentTitle;
  public TextView parentNumber;
  public TextView childTitle;
  public TextView childTime;
  public TextView childNotice;
  public TextView buyMoney;
  public TextView showMoney;
  public TextView childNumber;
  public ImageView numberAdd;
  public ImageView numberDel;

  @Override public int getParentId() {
    return R.id.myy_item_ticket_parent;
  }

  @Override public int getChildId() {
    return R.id.myy_item_ticket_child;
  }

  public TicketTypeHolder(Context context, View itemView, int type) {
    super(context, itemView, type);
    // Both layouts reuse the title and number ids. Each lookup searches only within this row, so
    // the same id finds the right view in either kind.
    if (itemView.getId() == R.id.myy_item_ticket_parent) {
      typeIcon = (ImageView) itemView.findViewById(R.id.myy_item_ticket_type_icon);
      stateIcon = (ImageView) itemView.findViewById(R.id.myy_item_ticket_state_icon);
      parentTitle = (TextView) itemView.findViewById(R.id.myy_item_ticket_title);
      parentNumber = (TextView) itemView.findViewById(R.id.myy_item_ticket_number);
    } else if (itemView.getId() == R.id.myy_item_ticket_child) {
      childTitle = (TextView) itemView.findViewById(R.id.myy_item_ticket_title);
      childTime = (TextView) itemView.findViewById(R.id.myy_item_ticket_time);
      childNotice = (TextView) itemView.findViewById(R.id.myy_item_ticket_notice);
      buyMoney = (TextView) itemView.findViewById(R.id.myy_item_ticket_buy_money);
      showMoney = (TextView) itemView.findViewById(R.id.myy_item_ticket_show_money);
      // setFlags replaces all paint flags, so anti-aliasing is set again here alongside the
      // strike-through that crosses out the market price.
      showMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
      childNumber = (TextView) itemView.findViewById(R.id.myy_item_ticket_number);
      numberAdd = (ImageView) itemView.findViewById(R.id.myy_item_ticket_number_add);
      numberDel = (ImageView) itemView.findViewById(R.id.myy_item_ticket_number_del);
    }
  }
}
