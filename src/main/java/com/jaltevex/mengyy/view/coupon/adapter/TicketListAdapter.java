/*
 * Keeps a growing list of CouponTicketEntity items for a RecyclerView and creates a
 * TicketListHolder for every row. Row taps are relayed from the holders to one optional callback,
 * since each holder calls notifyItemClick with its bound entity.
 */
package com.jaltevex.mengyy.view.coupon.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.CouponTicketEntity;

import java.util.ArrayList;
import java.util.List;

public class TicketListAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<CouponTicketEntity> items;
    private ResultCallback<CouponTicketEntity> itemClickListener;

    public TicketListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void setOnItemClickListener(ResultCallback<CouponTicketEntity> listener) {
        itemClickListener = listener;
    }

    @NonNull
    public BaseItemHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, and every view type
        // gets the same layout and holder.
        return new TicketListHolder(
                LayoutInflater.from(context).inflate(R.layout.myy_item_coupon_ticket, parent, false),
                this
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only returns BaseItemHolder subclasses.
        bindHolder((BaseItemHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setData(List<CouponTicketEntity> list, boolean force) {
        // The size is taken before any change so that an append reports the right start, e.g. with
        // 10 items, adding 5 notifies an insert of 5 at position 10. With force the old items are
        // dropped and the whole list refreshes instead.
        int size = items.size();
        if (force) {
            items.clear();
        }
        items.addAll(list);
        if (force) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(size, list.size());
        }
    }

    public void bindHolder(@NonNull BaseItemHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void notifyItemClick(CouponTicketEntity entity) {
        // Taps that arrive before a listener is set are ignored.
        if (itemClickListener != null) {
            itemClickListener.onResult(entity);
        }
    }
}
