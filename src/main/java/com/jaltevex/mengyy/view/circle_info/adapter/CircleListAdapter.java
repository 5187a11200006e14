/*
 * Adapter for a list of circles with one row type. Each page of data either replaces the list or
 * is appended to it, and row taps from CircleListHolder are passed to an optional ResultCallback.
 */
package com.jaltevex.mengyy.view.circle_info.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.CircleListEntity;

import java.util.ArrayList;
import java.util.List;

public class CircleListAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<CircleListEntity> items;

    /**
     * May stay null, in which case notifyItemClick does nothing.
     */
    private ResultCallback<CircleListEntity> listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((BaseItemHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public CircleListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void setOnItemClickListener(ResultCallback<CircleListEntity> listener) {
        this.listener = listener;
    }

    @NonNull
    public BaseItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new CircleListHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_circle_list, parent, false), this);
    }

    public void replaceItems(List<CircleListEntity> data, boolean isRefresh) {
        // The old size is saved before any clear, to serve as the start of the appended range; for
        // example, 20 existing items plus 10 new ones give notifyItemRangeInserted(20, 10). A
        // refresh redraws everything instead.
        int index = items.size();
        if (isRefresh) {
            items.clear();
        }
        items.addAll(data);
        if (isRefresh) notifyDataSetChanged();
        else notifyItemRangeInserted(index, data.size());
    }

    public void bindItemHolder(@NonNull BaseItemHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Called by each CircleListHolder with the entity it last bound.
     */
    public void notifyItemClick(CircleListEntity entity) {
        if (listener != null) listener.onResult(entity);
    }
}
