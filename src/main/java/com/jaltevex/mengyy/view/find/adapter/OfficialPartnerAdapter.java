/*
 * Lists activities in a RecyclerView, each drawn by an OfficialPartnerHolder inflated from the
 * official activity item layout. onCreateViewHolder goes through createItemHolder, and
 * onBindViewHolder goes through bindItem, which hands the entity at that position to the holder.
 */
package com.jaltevex.mengyy.view.find.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.HomeActivityEntity;

import java.util.ArrayList;

public class OfficialPartnerAdapter extends RecyclerView.Adapter {

    private ArrayList<HomeActivityEntity> items;
    private Context context;

    public OfficialPartnerAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @NonNull
    public BaseItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new OfficialPartnerHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_official_act, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseItemHolder) holder, position);
    }

    public void setItems(ArrayList<HomeActivityEntity> items, boolean refresh) {
        // A null list is ignored: nothing changes and no notification is sent.
        if (items == null) {
            return;
        }
        // The old size is taken before any clear, so an append reports the exact new range: 4
        // existing plus 3 new gives an insert of 3 items at index 4.
        int start = this.items.size();
        if (refresh) {
            this.items.clear();
        }
        this.items.addAll(items);
        if (refresh) {
            // A refresh may change every row, so the whole list is redrawn.
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, items.size());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public void bindItem(@NonNull BaseItemHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
