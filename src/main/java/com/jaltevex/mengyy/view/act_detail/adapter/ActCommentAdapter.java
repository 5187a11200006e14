/*
 * Supplies comment rows to a RecyclerView: createHolder inflates a row and hands it this adapter,
 * bindItem passes the comment at a position to that holder, and holder clicks come back through
 * dispatchItemClick to the single registered callback. setData either replaces the list or appends
 * to it, and picks the matching change notification. The noMoreData flag is set by the caller once
 * paging ends, and each holder reads it while it is being built.
 */
package com.jaltevex.mengyy.view.act_detail.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.ActCommentEntity;

import java.util.ArrayList;

public class ActCommentAdapter extends RecyclerView.Adapter {
    /**
     * Set only by setNoMoreData and never cleared here; holders read it only in their constructor,
     * so it affects rows created after the call.
     */
    private boolean noMoreData;

    private Context context;
    private ArrayList<ActCommentEntity> items;
    private ResultCallback<ActCommentEntity> itemClickListener;

    private int checkedPosition = -1;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseItemHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ActCommentAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setOnItemClickListener(ResultCallback<ActCommentEntity> listener) {
        itemClickListener = listener;
    }

    @NonNull
    public BaseItemHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.myy_item_act_comment, parent, false);
        return new ActCommentHolder(itemView, this);
    }


    public void setData(ArrayList<ActCommentEntity> data, boolean isRefresh) {
        // start is read before any clear so an append can report where its rows begin; e.g. 10
        // existing items plus 5 new gives notifyItemRangeInserted(10, 5), while a refresh drops
        // everything and redraws with notifyDataSetChanged.
        int start = items.size();
        if (isRefresh) {
            checkedPosition = -1;
            items.clear();
        }
        items.addAll(data);
        if (isRefresh) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, data.size());
        }
    }

    public void dispatchItemClick(ActCommentEntity entity) {

        // With no listener registered, a row click does nothing.
        if (itemClickListener != null) {
            itemClickListener.onResult(entity);
        }
    }


    public void bindItem(@NonNull BaseItemHolder holder, int position) {
        ActCommentEntity comment = items.get(position);
        holder.bindData(comment);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setNoMoreData() {
        noMoreData = true;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }
}
