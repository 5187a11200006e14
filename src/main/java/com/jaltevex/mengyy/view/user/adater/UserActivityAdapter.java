/*
 * Holds a user's activity entries for a RecyclerView and keeps its change notifications in step
 * with the list. updateItems either replaces the list or appends a page, and every position uses
 * one holder type. Each holder gets this adapter, so its row taps reach the listener from
 * setOnItemClickListener through dispatchItemClick.
 */
package com.jaltevex.mengyy.view.user.adater;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.UserActivityEntity;

import java.util.ArrayList;

/**
 * 用户的活动列表
 */

public class UserActivityAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<UserActivityEntity> items;
    private ResultCallback<UserActivityEntity> itemClickListener;

    public UserActivityAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void setOnItemClickListener(ResultCallback<UserActivityEntity> listener) {
        itemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseItemHolder, int i) {
        bindItemHolder((BaseItemHolder) baseItemHolder, i);
    }

    @NonNull
    public BaseItemHolder createItemHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType is ignored because getItemViewType is not overridden here, so every row uses
        // the same layout.
        return new UserActivityHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_user_act, viewGroup, false), this);
    }

    public void updateItems(ArrayList<UserActivityEntity> in, boolean clear) {
        // The old size is read before any clearing and is the first inserted position when
        // appending. For example, 10 existing entries plus 5 new ones notifies positions 10 to 14,
        // and an empty page notifies a zero-length range.
        int start = items.size();
        if (clear) {
            items.clear();
        }
        items.addAll(in);
        if (clear) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, in.size());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void dispatchItemClick(UserActivityEntity entity) {
        // With no listener set, taps are dropped silently.
        if (itemClickListener != null) itemClickListener.onResult(entity);
    }

    public void bindItemHolder(@NonNull BaseItemHolder baseItemHolder, int i) {
        UserActivityEntity data = items.get(i);
        baseItemHolder.bindData(data);
    }
}
