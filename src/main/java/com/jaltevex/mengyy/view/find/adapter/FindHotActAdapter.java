/*
 * Supplies the horizontal hot-activity row inside the find header. It inflates a FindHotActHolder
 * for each row, binds entries from its items list by position, and relays the clicks that holders
 * forward through notifyItemClick to the single listener registered by FindHeaderHolder.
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
import com.jaltevex.mengyy.module.bean.FindDataSetEntity;

import java.util.ArrayList;

public class FindHotActAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Never null; it starts empty and is refilled only through setItems.
     */
    private ArrayList<FindDataSetEntity.FindHomeHotActivity> items;
    private ResultCallback<FindDataSetEntity.FindHomeHotActivity> itemClickListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseItemHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public FindHotActAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<FindDataSetEntity.FindHomeHotActivity>();
    }

    public void setOnItemClickListener(ResultCallback<FindDataSetEntity.FindHomeHotActivity> listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    public BaseItemHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new FindHotActHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_find_hot_act,
                parent, false), this);
    }

    /**
     * clear=true replaces everything and refreshes the whole list. clear=false appends and
     * notifies only the new range: with 3 existing rows and 2 new ones, the insertion starts at 3
     * with a count of 2. The passed list must be non-null.
     */
    public void setItems(ArrayList<FindDataSetEntity.FindHomeHotActivity> items, boolean clear) {
        // The size is read before clearing so that the append case reports the correct start
        // position.
        int oldSize = this.items.size();
        if(clear) {
            this.items.clear();
        }
        this.items.addAll(items);
        if(clear) {
            notifyDataSetChanged();
        } else {
            // Here items.size() is the parameter's size, meaning the number of rows just added,
            // not the new total.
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

    /**
     * Does nothing when no listener has been set.
     */
    public void notifyItemClick(FindDataSetEntity.FindHomeHotActivity hotActivity) {
        if(itemClickListener != null) {
            itemClickListener.onResult(hotActivity);
        }
    }
}
