/*
 * RecyclerView adapter for a list of HotSpotTypeEntity categories, each shown by a FindTypeHolder
 * inflated from myy_item_hotspot_type. Holders call onItemClick with their bound entity, and that
 * entity is passed on to the optional ResultCallback. setItems either replaces the whole list or
 * appends to it, then issues the matching change notification.
 */
package com.jaltevex.mengyy.view.find.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.HotSpotTypeEntity;

import java.util.ArrayList;

/**
 * 分类adapter
 */
public class FindTypeAdapter extends RecyclerView.Adapter {

    /**
     * Created empty in the constructor and changed only through setItems.
     */
    private ArrayList<HotSpotTypeEntity> items;
    private ResultCallback<HotSpotTypeEntity> listener;
    private Context context;
    private int spacing;


    public FindTypeAdapter(Context context) {
        this.context = context;

        items = new ArrayList<>();
    }

    /**
     * Passing null turns click reporting off, because onItemClick checks for a listener.
     */
    public void setOnItemClickListener(ResultCallback<HotSpotTypeEntity> listener) {
        this.listener = listener;
    }

    @NonNull
    public BaseItemHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new FindTypeHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_hotspot_type, parent, false), this);
    }

    public void setItems(ArrayList<HotSpotTypeEntity> items, boolean refresh) {
        // Captured before any change, because it is the insert position when appending.
        int oldSize = this.items.size();
        // A refresh empties the list first, so the new items replace the old ones.
        if (refresh) {
            this.items.clear();
        }

        this.items.addAll(items);
        if (refresh) {
            notifyDataSetChanged();
        } else {
            // Appending 3 items to a list of 5 reports positions 5 to 7 as inserted, so
            // RecyclerView updates only the new rows.
            notifyItemRangeInserted(oldSize, items.size());
        }
    }

    public void bindHolder(@NonNull BaseItemHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void onItemClick(HotSpotTypeEntity entity) {
        if (this.listener != null) {
            this.listener.onResult(entity);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter receives was built by createHolder.
        bindHolder((BaseItemHolder) holder, position);
    }
}
