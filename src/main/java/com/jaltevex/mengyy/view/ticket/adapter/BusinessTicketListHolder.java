/*
 * Shows one ticket's name, price and count, and lets plus and minus buttons change the bean's
 * buyNum in place. Both click handlers are set once in the constructor and act on whichever bean
 * bindData stored last, so a recycled row follows its current data. After each change they update
 * both buttons and the count text, then ask the adapter to recompute the total. Unit changes go
 * through the adapter, one call per unit.
 */
package com.jaltevex.mengyy.view.ticket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.BusinessTicketEntity;

public class BusinessTicketListHolder extends BaseItemHolder<BusinessTicketEntity.TicketBean> {
    /**
     * Set by bindData. The click handlers read it, so they depend on bindData having run first.
     */
    private BusinessTicketEntity.TicketBean ticket;
    @BindView(R.id.myy_item_ticket_title)
    TextView myyItemTicketTitle;
    @BindView(R.id.myy_item_ticket_money)
    TextView myyItemTicketMoney;
    @BindView(R.id.myy_item_ticket_number_del)
    ImageView myyItemTicketNumberDel;
    @BindView(R.id.myy_item_ticket_number)
    TextView myyItemTicketNumber;
    @BindView(R.id.myy_item_ticket_number_add)
    ImageView myyItemTicketNumberAdd;

    /**
     * The bound fields are used right after super(itemView), so they must already be filled by
     * then, or setOnClickListener throws.
     */
    public BusinessTicketListHolder(View itemView, BusinessTicketListAdapter adapter) {
        super(itemView);

        // 增加
        myyItemTicketNumberAdd.setOnClickListener((v) ->{
            //判断当前选择的票的buyNum,如果buyNum==0且最低起订数量大于1，就要设置为最低起订数量
            if (ticket.getBuyNum() == 0 && ticket.getMinSaleNum() > 1) {
                ticket.setBuyNum(ticket.getMinSaleNum());
                for (int i = 0; i < ticket.getMinSaleNum(); i++) {
                    adapter.notifyTicketIncreased(ticket);
                }
            } else {
                ticket.setBuyNum(ticket.getBuyNum() + 1);
                adapter.notifyTicketIncreased(ticket);
            }
            //判断当前优惠券是否可以继续添加
            if (ticket.getBuyNum() >= ticket.getMaxSaleNum()) {
                myyItemTicketNumberAdd.setImageResource(R.mipmap.myy_number_gray_plus_line);
                myyItemTicketNumberAdd.setEnabled(false);
            } else {
                myyItemTicketNumberAdd.setImageResource(R.mipmap.myy_number_yellow_plus_line);
                myyItemTicketNumberAdd.setEnabled(true);
            }

            //判断当前优惠券是否可以继续删除
            if (ticket.getBuyNum() <= 0) {
                myyItemTicketNumberDel.setImageResource(R.mipmap.myy_number_gray_reduce_line);
                myyItemTicketNumberDel.setEnabled(false);
            } else {
                myyItemTicketNumberDel.setImageResource(R.mipmap.myy_number_yellow_reduce_line);
                myyItemTicketNumberDel.setEnabled(true);
            }

            // The count text is written here directly because no item change is notified for the
            // row after a click.
            myyItemTicketNumber.setText(ticket.getBuyNum() + "");
            adapter.updateTotalMoney();
        });

        // 减少
        myyItemTicketNumberDel.setOnClickListener((v) ->{
            //判断当前选择的票的buyNum==起订数量，且起订数量>1，直接buyNum=0，否则的话直接buyNum - 1
            if (ticket.getBuyNum() == ticket.getMinSaleNum() && ticket.getMinSaleNum() > 1) {
                ticket.setBuyNum(0);
                for (int i = 0; i < ticket.getMinSaleNum(); i++) {
                    adapter.notifyTicketDecreased(ticket);
                }
            } else {
                ticket.setBuyNum(ticket.getBuyNum() - 1);
                adapter.notifyTicketDecreased(ticket);
            }
            //判断当前优惠券是否可以继续添加
            if (ticket.getBuyNum() >= ticket.getMaxSaleNum()) {
                myyItemTicketNumberAdd.setImageResource(R.mipmap.myy_number_gray_plus_line);
                myyItemTicketNumberAdd.setEnabled(false);
            } else {
                myyItemTicketNumberAdd.setImageResource(R.mipmap.myy_number_yellow_plus_line);
                myyItemTicketNumberAdd.setEnabled(true);
            }

            //判断当前优惠券是否可以继续删除
            if (ticket.getBuyNum() <= 0) {
                myyItemTicketNumberDel.setImageResource(R.mipmap.myy_number_gray_reduce_line);
                myyItemTicketNumberDel.setEnabled(false);
            } else {
                myyItemTicketNumberDel.setImageResource(R.mipmap.myy_number_yellow_reduce_line);
                myyItemTicketNumberDel.setEnabled(true);
            }

            myyItemTicketNumber.setText(ticket.getBuyNum() + "");
            // Recomputes the total over the whole list, not just this row.
            adapter.updateTotalMoney();
        });
    }


    /**
     * Sets text and button states from the bean alone, so a reused holder shows the new data
     * correctly. Plus is active while buyNum is below maxSaleNum and minus while buyNum is above
     * zero; the same rules decide the buttons after each click.
     */
    @Override
    public void bindData(BusinessTicketEntity.TicketBean ticket) {
        this.ticket = ticket;
        myyItemTicketTitle.setText(ticket.getName());
        myyItemTicketMoney.setText("¥"+ticket.getAmountPrice());
        myyItemTicketNumber.setText(ticket.getBuyNum() + "");
        boolean canAdd = ticket.getBuyNum() < ticket.getMaxSaleNum();
        myyItemTicketNumberAdd.setImageResource(canAdd ? R.mipmap.myy_number_yellow_plus_line : R.mipmap.myy_number_gray_plus_line);
        myyItemTicketNumberAdd.setEnabled(canAdd);
        boolean canDel = ticket.getBuyNum() > 0;
        myyItemTicketNumberDel.setImageResource(canDel ? R.mipmap.myy_number_yellow_reduce_line : R.mipmap.myy_number_gray_reduce_line);
        myyItemTicketNumberDel.setEnabled(canDel);
    }
}
