/*
 * Lists orders for the order fragment, with each row shown by a SubOrderListHolder that reports
 * back to this adapter. Row clicks go to onItemClicked, and the cancel and pay actions go to
 * notifyCancelClick and notifyPayClick; each is passed on only when a listener has been set. The
 * fragment fills the list through updateItems, replacing it for the first page and appending later
 * pages.
 */
package com.jaltevex.mengyy.view.act_order.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.OrderListEntity;

import java.util.ArrayList;

public class SubOrderListAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<OrderListEntity> items;
    private ResultCallback<OrderListEntity> itemClickListener;
    private OnActionClickListener actionClickListener;

    public void setOnItemClickListener(ResultCallback<OrderListEntity> listener){
        this.itemClickListener = listener;
    }

    public void setOnActionClickListener(OnActionClickListener listener){
        this.actionClickListener = listener;
    }

    public SubOrderListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @NonNull
    public BaseItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // All rows use one layout, so viewType is ignored; the holder gets this adapter so it can
        // route its clicks.
        return new SubOrderListHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_sub_order, parent, false), this);
    }

    /**
     * clip replaces the list and redraws everything. Without it the new rows are announced as
     * inserted from the old size; for example, 20 existing rows plus 20 new ones insert positions
     * 20 to 39.
     */
    public void updateItems(ArrayList<OrderListEntity> list, boolean clip){
        int position = items.size();
        if (clip) items.clear();
        items.addAll(list);
        if (clip) notifyDataSetChanged();
        else notifyItemRangeInserted(position, list.size());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseItemHolder itemHolder = (BaseItemHolder) holder;
        bindViewHolder(itemHolder, position);
    }

    public void bindViewHolder(@NonNull BaseItemHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void onItemClicked(OrderListEntity entity){
        if (itemClickListener != null){
            itemClickListener.onResult(entity);
        }
    }

    public void notifyCancelClick(OrderListEntity entity){
        if (actionClickListener != null){
            actionClickListener.onCancelClick(entity);
        }
    }

    public void notifyPayClick(OrderListEntity entity){
        if (actionClickListener != null){
            actionClickListener.onPayClick(entity);
        }
    }


    /**
     * Receives the row actions; the fragment answers cancel with a presenter call and pay by
     * opening the payment activity.
     */
    public interface OnActionClickListener{
        void onCancelClick(OrderListEntity entity);
        void onPayClick(OrderListEntity entity);
    }
}
