/*
 * Lists withdrawal history entries in a RecyclerView with one row layout. Contents change only
 * through updateItems, which either replaces the list with a full refresh or appends with a range
 * insertion. Rows are bound by passing each entity to the holder's bindData. Each holder is given
 * this adapter, and dispatchItemClick forwards an entity to the listener from
 * setOnItemClickListener.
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
import com.jaltevex.mengyy.module.bean.WithdrawHistoryEntity;

import java.util.ArrayList;

/**
 * 提现记录
 */

public class WithdrawHistoryItemAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<WithdrawHistoryEntity> items;
    private ResultCallback<WithdrawHistoryEntity> itemClickListener;

    public WithdrawHistoryItemAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setOnItemClickListener(ResultCallback<WithdrawHistoryEntity> listener) {
        itemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    @NonNull
    public BaseItemHolder createItemHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType is not consulted, so every position gets a WithdrawHistoryItemHolder.
        return new WithdrawHistoryItemHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_withdraw_history, viewGroup, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseItemHolder, int i) {
        bindItemHolder((BaseItemHolder) baseItemHolder, i);
    }

    public void bindItemHolder(@NonNull BaseItemHolder baseItemHolder, int i) {
        WithdrawHistoryEntity mResp = items.get(i);
        baseItemHolder.bindData(mResp);
    }

    public void updateItems(ArrayList<WithdrawHistoryEntity> mResp, boolean clear) {
        // Appending 3 entries to 7 notifies positions 7 to 9. A null list makes addAll throw
        // NullPointerException before any notification.
        int start = items.size();
        if (clear)
            items.clear();
        items.addAll(mResp);

        if (clear) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, mResp.size());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void dispatchItemClick(WithdrawHistoryEntity entity) {
        // Without a listener the entity is ignored.
        if (itemClickListener != null) itemClickListener.onResult(entity);
    }
}
