/*
 * Backs a flat list of TicketBean rows, each bound by a BusinessTicketListHolder that is handed
 * this adapter. The holder changes a bean's count and calls back into notifyTicketIncreased,
 * notifyTicketDecreased and updateTotalMoney. Those methods forward to optional listeners. The
 * adapter owns the list and getTickets returns that same object.
 */
package com.jaltevex.mengyy.view.ticket.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.BusinessTicketEntity;
import com.jaltevex.mengyy.widget.expandablerecyclerview.listener.ExpandableCallbacks;

import java.util.ArrayList;

public class BusinessTicketListAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<BusinessTicketEntity.TicketBean> tickets;

    private ExpandableCallbacks.TicketChangeListener ticketChangedListener;
    private ExpandableCallbacks.MoneyChangeListener moneyChangeListener;

    public void setOnMoneyChangeListener(ExpandableCallbacks.MoneyChangeListener listener) {
        this.moneyChangeListener = listener;
    }

    public void setOnTicketChangedListener(ExpandableCallbacks.TicketChangeListener listener){
        this.ticketChangedListener = listener;
    }

    public BusinessTicketListAdapter(Context context) {
        this.context = context;
        tickets = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @NonNull
    public BaseItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new BusinessTicketListHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_business_ticket, parent, false), this);
    }

    /**
     * 初始化优惠券
     *
     * @param list  优惠券数据
     * @param clear 是否初始化,true代表重置数据
     */
    public void updateTickets(ArrayList<BusinessTicketEntity.TicketBean> list, boolean clear) {
        // The old size is read before any clearing so that an append announces the new rows at the
        // old end: 5 existing plus 3 added gives notifyItemRangeInserted(5, 3). With clear set,
        // the whole list is redrawn instead.
        int size = tickets.size();
        if (clear) {
            tickets.clear();
        }
        tickets.addAll(list);
        if (clear) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(size, list.size());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((BaseItemHolder) holder, position);
    }

    public void bindItemHolder(@NonNull BaseItemHolder holder, int position) {
        holder.bindData(tickets.get(position));
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    /**
     * Returns the live list, not a copy; changing it without a notify call leaves the shown rows
     * out of step.
     */
    public ArrayList<BusinessTicketEntity.TicketBean> getTickets() {
        return tickets;
    }

    /**
     * Forwards one unit change to the ticket listener; the holder calls it once per unit, and
     * nothing happens when no listener is set.
     */
    public void notifyTicketIncreased(final BusinessTicketEntity.TicketBean data) {
        if (ticketChangedListener != null) {
            ticketChangedListener.onTicketAdded(data);
        }
    }

    public void notifyTicketDecreased(final BusinessTicketEntity.TicketBean data) {
        if (ticketChangedListener != null) {
            ticketChangedListener.onTicketReduced(data);
        }
    }

    /**
     * Totals buyNum times amountPrice over all tickets as a float and reports it; with no listener
     * set, the sum is dropped.
     */
    public void updateTotalMoney() {
        float money = 0f;
        for (int i = 0; i < tickets.size(); i++) {
            money += tickets.get(i).getBuyNum() * tickets.get(i).getAmountPrice();
        }
        if (moneyChangeListener != null) {
            moneyChangeListener.onMoneyChanged(money);
        }
    }
}
