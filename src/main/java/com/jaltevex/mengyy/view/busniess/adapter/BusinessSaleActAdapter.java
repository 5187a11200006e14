/*
 * Drives a RecyclerView of sale activities, keeping the entries in one list and inflating the sale
 * row layout for every position. Holders get their entry by position in bindHolder. They send taps
 * back through dispatchItemClick, which forwards them to the listener only when one is set.
 */
package com.jaltevex.mengyy.view.busniess.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.BusinessMyActEntity;

import java.util.ArrayList;

public class BusinessSaleActAdapter extends RecyclerView.Adapter {
    private ArrayList<BusinessMyActEntity> items;
    private Context context;
    private ResultCallback<BusinessMyActEntity> itemClickListener;

    public BusinessSaleActAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setOnItemClickListener(ResultCallback<BusinessMyActEntity> listener) {
        this.itemClickListener = listener;
    }
    @NonNull
    public BaseItemHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new BusinessSaleActHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_business_sale_act,parent,false),this);
    }

    /**
     * With needClear true, the whole list is swapped and every row refreshed. With false, the new
     * entries are appended and only the new range is announced, starting at the count taken before
     * the add, e.g. 20 held plus 10 new is an insert of 10 at 20. A null newList makes addAll
     * throw, after the clear if one was asked for.
     */
    public void appendData(ArrayList<BusinessMyActEntity> newList, boolean needClear) {
        int size = items.size();
        if (needClear) items.clear();
        items.addAll(newList);

        if (needClear) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(size, newList.size());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseItemHolder) holder,position);
    }
    public void dispatchItemClick(BusinessMyActEntity entity) {
        if (this.itemClickListener != null) {
            itemClickListener.onResult(entity);
        }
    }


    public void bindHolder(@NonNull BaseItemHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }



    @Override
    public int getItemCount() {
        return items.size();
    }
}
