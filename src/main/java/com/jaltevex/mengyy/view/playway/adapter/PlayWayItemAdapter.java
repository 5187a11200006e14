/*
 * Backs a RecyclerView with a list of play-way entities and creates a PlayWayItemHolder for each
 * row. Holders pass clicked entities to notifyItemClick, which hands them to the optional
 * ResultCallback set through setOnItemClickListener. setItems either replaces or extends the
 * backing list and sends the matching notification.
 */
package com.jaltevex.mengyy.view.playway.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.PlayWayEntity;

import java.util.ArrayList;

public class PlayWayItemAdapter extends RecyclerView.Adapter{

    private Context context;
    private ArrayList<PlayWayEntity> items;
    private ResultCallback<PlayWayEntity> itemClickListener;


    public PlayWayItemAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setOnItemClickListener(ResultCallback<PlayWayEntity> onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @NonNull
    public BaseItemHolder onCreateItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlayWayItemHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_play_way, parent, false), this);
    }

    /**
     * Because the old size is captured before clearing, an append of 3 items to a 4-item list
     * reports an insertion at position 4 with a count of 3. Passing clear as true replaces
     * everything and refreshes the whole list.
     */
    public void setItems(ArrayList<PlayWayEntity> items, boolean clear) {
        int startPos = this.items.size();
        if (clear) {
            this.items.clear();
        }
        this.items.addAll(items);
        if (clear) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(startPos, items.size());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from onCreateItemHolder.
        bindItemHolder((BaseItemHolder) holder, position);
    }

    public void bindItemHolder(@NonNull BaseItemHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateItemHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // A null code maps to view type 0 and any other code maps to 1. Both types still get a
        // PlayWayItemHolder from onCreateItemHolder.
        return items.get(position).getCode() == null ? super.getItemViewType(position) : 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * Clicks are ignored until a listener is set.
     */
    public void notifyItemClick(PlayWayEntity entity) {
        if (itemClickListener != null) {
            itemClickListener.onResult(entity);
        }
    }
}
