/*
 * Feeds a RecyclerView with a list of DataDictionaryEntity rows, each inflated from one item
 * layout and shown by a ReportTypeHolder. The adapter owns the list, and setItems either replaces
 * it or appends to it, then sends the matching change notice. Each holder keeps a reference back
 * to the adapter. When its row is tapped, the holder calls notifyItemClicked, which passes that
 * row's entity to the single listener set through setOnItemClickListener.
 */
package com.jaltevex.mengyy.view.report.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.DataDictionaryEntity;

import java.util.ArrayList;

public class ReportTypeAdapter extends RecyclerView.Adapter{

    private Context context;

    /**
     * Starts empty, so getItemCount returns 0 until setItems runs.
     */
    private ArrayList<DataDictionaryEntity> items;

    public ReportTypeAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * 点击事件
     */
    private ResultCallback<DataDictionaryEntity> itemClickListener;


    public void setOnItemClickListener(ResultCallback<DataDictionaryEntity> itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    public BaseItemHolder createItemHolder(@NonNull ViewGroup viewGroup, int i) {
        ReportTypeAdapter adapter = this;
        return new ReportTypeHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_report_type, viewGroup, false),adapter);
    }


    /**
     * start is read before any clear, so on append it is the position of the first new row: with 3
     * rows and 2 new ones this sends notifyItemRangeInserted(3, 2). When clear is true, start goes
     * unused and a full refresh is sent instead. data must not be null, since addAll and size are
     * called on it.
     */
    public void setItems(ArrayList<DataDictionaryEntity> data, boolean clear) {
        int start = items.size();
        if (clear) {
            items.clear();
        }
        items.addAll(data);
        if (clear) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, data.size());
        }
    }

    /**
     * Does nothing when no listener has been set.
     */
    public void notifyItemClicked(DataDictionaryEntity entity) {
        if (itemClickListener != null) {
            itemClickListener.onResult(entity);
        }
    }

    public void bindItemHolder(@NonNull BaseItemHolder viewHolder, int i) {
        viewHolder.bindData(items.get(i));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindItemHolder((BaseItemHolder) viewHolder, i);
    }
}
