/*
 * Holds system messages for a RecyclerView, using one row layout for all of them. setMessages
 * replaces or appends messages, and two methods mark them read. Each SystemMessageHolder receives
 * this adapter and calls markAsRead when tapped. markAsRead sets that row's read state to "2",
 * redraws it and passes the entity to the click listener. markAllRead sets every row to "2" and
 * redraws the whole range.
 */
package com.jaltevex.mengyy.view.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.SystemMsgEntity;

import java.util.ArrayList;

public class SystemMessageAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<SystemMsgEntity> messages;
    private ResultCallback<SystemMsgEntity> itemClickListener;

    public SystemMessageAdapter(Context context) {
        this.context = context;
        this.messages = new ArrayList<>();
    }

    public void setOnItemClickListener(ResultCallback<SystemMsgEntity> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((BaseItemHolder) holder, position);
    }

    @NonNull
    public BaseItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new SystemMessageHolder(LayoutInflater.from(context)
                .inflate(R.layout.myy_item_system_message, parent, false), this);
    }

    /**
     * When appending, the inserted range starts at the old size, so 8 messages plus 4 reports 4
     * inserted at position 8; replacing redraws everything.
     */
    public void setMessages(ArrayList<SystemMsgEntity> entities, boolean clear) {
        int oldSize = messages.size();
        if (clear)
            messages.clear();
        messages.addAll(entities);
        if (clear)
            notifyDataSetChanged();
        else
            notifyItemRangeInserted(oldSize, entities.size());
    }

    public void bindItemHolder(@NonNull BaseItemHolder holder, int position) {
        holder.bindData(messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Finds the row by equality with indexOf. The listener runs after the local update, so it
     * receives an entity already marked read.
     */
    public void markAsRead(SystemMsgEntity entity) {
        int index = messages.indexOf(entity);
        messages.get(index).setReadState("2");
        notifyItemChanged(index);
        if (itemClickListener != null)
            itemClickListener.onResult(entity);
    }

    public void markAllRead() {
        for (int position = 0; position < messages.size(); position++) {
            if (!"2".equals(messages.get(position).getReadState())) {
                messages.get(position).setReadState("2");
            }
        }
        // Reports the whole list as changed, including rows that were already read.
        notifyItemRangeChanged(0, messages.size());
    }
}
