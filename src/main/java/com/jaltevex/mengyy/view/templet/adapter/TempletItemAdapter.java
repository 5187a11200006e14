/*
 * Keeps the template entities shown in a RecyclerView, inflates a TempletItemHolder for each row
 * and binds each entity to its holder. The entity's code field serves as the selection mark: a
 * non-null code means checked, and the holder then shows its tag image. A tap on a row reaches
 * toggleCheck, which flips the mark, refreshes that row and reports either the checked item or
 * null to the registered callback. Data arrives through addItems, which either replaces the list
 * or appends to it.
 */
package com.jaltevex.mengyy.view.templet.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.ActTempletEntity;

import java.util.ArrayList;

/**
 * 模板列表Adapter
 */
public class TempletItemAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<ActTempletEntity> items;

    public TempletItemAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Receives the entity from toggleCheck when it becomes checked, and null when it is unchecked.
     * It may stay null, in which case toggling still updates the rows.
     */
    private ResultCallback<ActTempletEntity> onItemClickListener;

    public void setOnItemClickListener(ResultCallback<ActTempletEntity> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    public BaseItemHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new TempletItemHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_templet,
                parent, false), this);
    }

    public void addItems(ArrayList<ActTempletEntity> list, boolean isReplace) {
        // start is read before any clearing, so when appending it is the first new index. For
        // example, 5 existing items plus 3 new ones give notifyItemRangeInserted(5, 3). When
        // replacing, every old row is gone, so a full notifyDataSetChanged is used instead.
        int start = items.size();
        if (isReplace) {
            items.clear();
        }
        items.addAll(list);
        if (isReplace) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, list.size());
        }
    }


    public void bindItemHolder(@NonNull BaseItemHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void toggleCheck(ActTempletEntity item) {
        int index = indexOfItem(item);
        // A null code means unchecked. Checking writes "check" and reports the item; unchecking
        // writes null and reports null. Other rows are not touched, so more than one row can be
        // checked at a time.
        if (items.get(index).getCode() == null) {
            items.get(index).setCode("check");
            notifyItemChanged(index);
            if (onItemClickListener != null) {
                onItemClickListener.onResult(item);
            }
        } else {
            items.get(index).setCode(null);
            notifyItemChanged(index);
            if (onItemClickListener != null) {
                onItemClickListener.onResult(null);
            }
        }
    }

    public int indexOfItem(ActTempletEntity item) {
        // Matches by the entity's equals and returns -1 when the item is not in the list.
        return items.indexOf(item);
    }

    /**
     * Clears the mark by position and refreshes the row. Unlike toggleCheck, it does not call the
     * listener.
     */
    public void clearCheck(int position) {
        items.get(position).setCode(null);
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only produces holders from createHolder.
        bindItemHolder((BaseItemHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
