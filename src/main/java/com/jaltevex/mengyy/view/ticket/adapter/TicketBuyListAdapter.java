/*
 * Shows a read-only list of ordered tickets. It keeps its own list of
 * OrderTicketEntity.TicketBean, creates a TicketBuyListHolder for each row and passes each
 * position's bean to bindData.
 */
package com.jaltevex.mengyy.view.ticket.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.OrderTicketEntity;

import java.util.ArrayList;

public class TicketBuyListAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<OrderTicketEntity.TicketBean> tickets;

    public TicketBuyListAdapter(Context context) {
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
        return new TicketBuyListHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_ticket_buy_list, parent, false), this);
    }

    /**
     * 初始化优惠券
     *
     * @param list  优惠券数据
     * @param clear 是否初始化,true代表重置数据
     */
    public void updateTickets(ArrayList<OrderTicketEntity.TicketBean> list, boolean clear) {
        // Size is taken before clearing so that appended rows are announced from the old end: 4
        // rows plus 2 gives notifyItemRangeInserted(4, 2). With clear set, the list is replaced
        // and every row is redrawn, and an empty list leaves the view empty.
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

    /**
     * Positions index straight into tickets, so they must be below getItemCount.
     */
    public void bindItemHolder(@NonNull BaseItemHolder holder, int position) {
        holder.bindData(tickets.get(position));
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

}
