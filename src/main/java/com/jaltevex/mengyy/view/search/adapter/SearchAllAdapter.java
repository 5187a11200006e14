/*
 * Holds a list of search results of mixed types and serves it to a RecyclerView using the
 * all-results row layout. RecyclerView's create and bind callbacks delegate to createItemHolder
 * and bindItemHolder. updateItems either swaps the list or appends to it. Row holders call
 * notifyItemClick on tap, which passes the tapped entity to the listener when one is set.
 */
package com.jaltevex.mengyy.view.search.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.SearchResultEntity;

import java.util.ArrayList;

public class SearchAllAdapter extends RecyclerView.Adapter{
    /**
     * Only updateItems modifies this list, so item count and bind positions stay in step with it.
     */
    private ArrayList<SearchResultEntity> items;
    private Context context;
    /**
     * Optional; while null, taps still navigate from the holder but nothing is reported here.
     */
    private ResultCallback<SearchResultEntity> itemClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Safe to cast because createItemHolder is the sole source of holders and it always builds
        // a BaseItemHolder subclass.
        bindItemHolder((BaseItemHolder) holder, position);
    }

    public SearchAllAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void setOnItemClickListener(ResultCallback<SearchResultEntity> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    public BaseItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is not consulted; each row is the same layout, and the holder keeps this
        // adapter to report clicks.
        return new SearchAllItemHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_search_all,parent, false),this);
    }

    /**
     * A refresh clears the list and redraws everything; otherwise the new items go on the end and
     * only their range is announced. addAll throws on a null newItems.
     */
    public void updateItems(ArrayList<SearchResultEntity> newItems, boolean isRefresh) {
        // Taken before clearing or adding so an append reports the right start: 8 existing rows
        // plus 4 new ones gives an insert at positions 8 to 11.
        int oldItemCount = items.size();
        if (isRefresh) {
            items.clear();
        }
        items.addAll(newItems);
        if (isRefresh) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(oldItemCount, newItems.size());
        }
    }

    public void bindItemHolder(@NonNull BaseItemHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void notifyItemClick(SearchResultEntity activityEntity) {
        if (itemClickListener != null){
            itemClickListener.onResult(activityEntity);
        }
    }

}
