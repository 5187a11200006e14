/*
 * Shows HotSpotEntity search results in a RecyclerView with one row layout. onCreateViewHolder and
 * onBindViewHolder pass straight to createHolder and bindHolder. Each SearchSpotHolder keeps this
 * adapter and reports taps through onItemClicked to the single listener from
 * setOnItemClickListener. Rows are added through updateItems.
 */
package com.jaltevex.mengyy.view.act_publish.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.HotSpotEntity;

import java.util.ArrayList;

public class SearchSpotAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<HotSpotEntity> items;
    private ResultCallback<HotSpotEntity> itemClickListener;

    public SearchSpotAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only makes SearchSpotHolder instances.
        bindHolder((BaseItemHolder) holder, position);
    }

    // 初始化ViewHolder时调用
    @NonNull
    public BaseItemHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.myy_item_spot_content, parent, false);
        return new SearchSpotHolder(view, this);
    }

    public void setOnItemClickListener(ResultCallback<HotSpotEntity> cb) {
        this.itemClickListener = cb;
    }

    /**
     * With flag true the list is replaced and every row is redrawn; with flag false rs is
     * appended, e.g. 5 rows plus 3 new ones gives notifyItemRangeInserted(5, 3). rs must not be
     * null, since addAll reads it.
     */
    public void updateItems(ArrayList<HotSpotEntity> rs, boolean flag) {
        int start = 0;
        if (flag) {
            this.items.clear();
        } else {
            start = this.items.size();
        }
        this.items.addAll(rs);
        if (flag) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, rs.size());
        }
    }

    // 每次需要绘制元素时调用
    public void bindHolder(@NonNull BaseItemHolder holder, int position) {
        holder.bindData(this.items.get(position));
    }

    public void onItemClicked(HotSpotEntity entity) {
        // Taps that arrive before a listener is set are dropped.
        if (itemClickListener != null) {
            itemClickListener.onResult(entity);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns the adapter's own list, so edits made through it show only after a notify call.
     */
    public ArrayList<HotSpotEntity> getItems() {
        return items;
    }

}
