/*
 * Backs a RecyclerView list of SchoolInfoEntity rows with no selection state. Each
 * SchoolItemHolder shows a school name and on a tap hands its entity to selectEntity, which only
 * forwards it to the listener. updateItems either replaces the list or appends to it.
 */
package com.jaltevex.mengyy.view.shcool.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.SchoolInfoEntity;

import java.util.ArrayList;

public class SchoolItemAdapter extends RecyclerView.Adapter {
    private ArrayList<SchoolInfoEntity> items;
    private ResultCallback<SchoolInfoEntity> listener;
    private Context context;

    public SchoolItemAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setOnItemClickListener(ResultCallback<SchoolInfoEntity> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    @NonNull
    public BaseItemHolder createItemHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing this adapter to the holder lets its click handler reach selectEntity; the view
        // type i is ignored.
        return new SchoolItemHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_school, viewGroup, false), this);
    }

    /**
     * With refresh the list is replaced and every row redrawn; otherwise entities are appended and
     * the insert starts at oldSize, for example at position 10 for a list that had 10 rows.
     */
    public void updateItems(ArrayList<SchoolInfoEntity> entities, boolean refresh) {
        int oldSize = items.size();
        if (refresh) {
            items.clear();
        }
        items.addAll(entities);
        if (refresh) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(oldSize, entities.size());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindItemHolder((BaseItemHolder) viewHolder, i);
    }

    public void bindItemHolder(@NonNull BaseItemHolder holder, int i) {
        holder.bindData(items.get(i));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Nothing is stored or redrawn here; with no listener set, a tap has no effect.
     */
    public void selectEntity(SchoolInfoEntity entity) {
        if (listener != null) {
            listener.onResult(entity);
        }
    }
}
