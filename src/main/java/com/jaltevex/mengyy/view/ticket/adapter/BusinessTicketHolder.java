/*
 * Holds the views of one row in the expandable ticket list. It fills only the parent fields or
 * only the child fields, chosen by the id of the inflated root view, and leaves the other set
 * null. Parent and child layouts reuse the same ids for title and number, which is why the root id
 * check has to come first.
 */
package com.jaltevex.mengyy.view.ticket.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.expandablerecyclerview.holder.BaseViewHolder;

public class BusinessTicketHolder extends BaseViewHolder {

    public ImageView typeIcon; /* 优惠券类型图标 */
    public ImageView stateIcon; /* 优惠券展开状态图标 */
    public TextView parentTitle;  /* 父类标题 */
    public TextView parentNumber; /* 父类已选优惠券数量 */
    public TextView childTitle;   /* 优惠券名称 */
    public TextView buyMoney;     /* 优惠券金额 */
    public TextView showMoney;    /* 优惠券原价 */
    public TextView childNumber; /* 子项已购数量 */
    public ImageView addButton;   /* 添加数量按钮 */
    public ImageView reduceButton;  /* 减少数量按钮 */

    public BusinessTicketHolder(Context context, View itemView, int viewType) {
        super(context, itemView, viewType);
        if (itemView.getId() == R.id.myy_item_ticket_parent) {
            typeIcon = itemView.findViewById(R.id.myy_item_ticket_type_icon);
            stateIcon = itemView.findViewById(R.id.myy_item_ticket_state_icon);
            parentTitle = itemView.findViewById(R.id.myy_item_ticket_title);
            parentNumber = itemView.findViewById(R.id.myy_item_ticket_number);
        } else if (itemView.getId() == R.id.myy_item_ticket_child) {
            childTitle = itemView.findViewById(R.id.myy_item_ticket_title);
            buyMoney = itemView.findViewById(R.id.myy_item_ticket_buy_money);
            showMoney = itemView.findViewById(R.id.myy_item_ticket_show_money);
            // setFlags replaces the paint's whole flag set, leaving only strike-through and
            // anti-aliasing, so the market price is drawn crossed out.
            showMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            childNumber = itemView.findViewById(R.id.myy_item_ticket_number);
            addButton = itemView.findViewById(R.id.myy_item_ticket_number_add);
            reduceButton = itemView.findViewById(R.id.myy_item_ticket_number_del);
        }
    }

    /**
     * These ids must match the root views of the parent and child layouts, since the constructor
     * tests the root against the same values.
     */
    @Override
    public int getParentId() {
        return R.id.myy_item_ticket_parent;
    }

    @Override
    public int getChildId() {
        return R.id.myy_item_ticket_child;
    }

}
