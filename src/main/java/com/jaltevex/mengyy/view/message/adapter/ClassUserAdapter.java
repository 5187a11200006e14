/*
 * RecyclerView adapter over class members, each shown by a ClassUserHolder inflated from
 * myy_item_class_user. updateItems replaces or extends the list and sends the matching change
 * notification, and bindHolder passes the entity at a position to the holder.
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
import com.jaltevex.mengyy.module.bean.ClassUserEntity;

import java.util.ArrayList;
import java.util.List;

public class ClassUserAdapter extends RecyclerView.Adapter {

    private ResultCallback<ClassUserEntity> itemClickListener;
    private Context context;
    private ArrayList<ClassUserEntity> items;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseItemHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ClassUserAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setOnItemClickListener(ResultCallback<ClassUserEntity> listener) {
        itemClickListener = listener;
    }

    @NonNull
    public BaseItemHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not consulted.
        return new ClassUserHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_class_user, parent, false), this);
    }

    public void updateItems(List<ClassUserEntity> addedItems, boolean refresh) {
        // size is captured before clearing so an append reports the right starting row: 8 existing
        // items plus 4 added reports rows 8 to 11 as inserted.
        int size = items.size();
        if (refresh) {
            items.clear();
        }

        items.addAll(addedItems);
        // A refresh uses a full data-set notification because the old rows are gone.
        if (refresh) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(size, addedItems.size());
        }
    }

    public void bindHolder(@NonNull BaseItemHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
