package com.jaltevex.mengyy.widget.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Row holder of a RecyclerArrayAdapter: inflates its layout and is handed its item in setData.
 */
public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    RecyclerArrayAdapter<M> ownerAdapter;

    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public void setData(M data) {
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    /** Position of this row's item in the adapter's data. */
    protected int getDataPosition() {
        return getAdapterPosition();
    }

    /** The adapter that created this holder. */
    protected RecyclerArrayAdapter<M> getOwnerAdapter() {
        return ownerAdapter;
    }
}
