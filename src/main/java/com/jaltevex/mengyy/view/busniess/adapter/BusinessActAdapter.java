/*
 * Feeds a RecyclerView with activity list entries kept in one list, inflating the same row layout
 * for every position and giving each entry to its holder for display. Callers add pages through
 * appendData, which either replaces the list or appends to it and reports the inserted range. Row
 * taps go from the holder back through dispatchItemClick to the one listener set with
 * setOnItemClickListener.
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
import com.jaltevex.mengyy.module.bean.BusinessActListEntity;

import java.util.ArrayList;

public class BusinessActAdapter extends RecyclerView.Adapter {
    private ArrayList<BusinessActListEntity> items;
    private Context context;
    private ResultCallback<BusinessActListEntity> itemClickListener;

    public BusinessActAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setOnItemClickListener(ResultCallback<BusinessActListEntity> listener) {
        this.itemClickListener = listener;
    }
    @NonNull
    public BaseItemHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new BusinessActHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_business_act_list,parent,false),this);
    }

    /**
     * Size is read before any clear so that an append reports its insert starting at the old end,
     * e.g. 10 held plus 5 new gives an insert of 5 at position 10. A replace uses a full refresh
     * instead, because old positions no longer match.
     */
    public void appendData(ArrayList<BusinessActListEntity> newList, boolean needClear) {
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

    public void dispatchItemClick(BusinessActListEntity entity) {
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
        return createHolder(parent,viewType);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}
