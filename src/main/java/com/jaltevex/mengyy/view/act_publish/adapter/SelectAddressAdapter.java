/*
 * Shows a mixed list of RecommendSpotEntity entries in a RecyclerView, where each entry's code
 * decides whether it is drawn as a spot row or as a section header. getItemViewType classifies
 * each position, createHolder inflates the matching layout, and bindHolder hands the entry to that
 * holder. Spot rows report taps through onItemClicked to the listener from setOnItemClickListener;
 * header rows do not. Entries arrive through updateItems, which either replaces the list or
 * appends to it.
 */
package com.jaltevex.mengyy.view.act_publish.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.RecommendSpotEntity;

import java.util.ArrayList;

public class SelectAddressAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<RecommendSpotEntity> items;
    private ResultCallback<RecommendSpotEntity> itemClickListener;

    public SelectAddressAdapter(Context context) {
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
        bindHolder((BaseItemHolder) holder, position);
    }

    // 初始化ViewHolder时调用
    @NonNull
    public BaseItemHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Types come from getItemViewType: 0 and 1 are spot rows, 2 is a section header.
        switch (viewType) {
            case 0:
            case 1:
                return new SelectAddressContentHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_spot_content, parent, false), this);
            case 2:
                return new SelectAddressHeaderHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_spot_class_header, parent, false));
            default:
                // getItemViewType returns only 0, 1 or 2, so positions from this adapter do not
                // reach this branch.
                return null;
        }
    }

    public void setOnItemClickListener(ResultCallback<RecommendSpotEntity> cb) {
        this.itemClickListener = cb;
    }

    /**
     * With flag true the list is cleared and redrawn; with flag false rs goes after the current
     * rows, e.g. 10 rows plus 4 new ones gives notifyItemRangeInserted(10, 4).
     */
    public void updateItems(ArrayList<RecommendSpotEntity> rs, boolean flag) {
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

    @Override
    public int getItemViewType(int position) {
        // An empty or null code yields 1, exactly "header" yields 2, and any other code yields 0;
        // e.g. code "header" makes a header row and code "" makes a spot row.
        if (TextUtils.isEmpty(items.get(position).getCode())) {
            return 1;
        }
        if (items.get(position).getCode().equals("header")) {
            return 2;
        }
        return 0;
    }

    public void onItemClicked(RecommendSpotEntity entity) {
        // Taps that arrive before a listener is set are ignored.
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

    public ArrayList<RecommendSpotEntity> getItems() {
        return items;
    }

    public interface OnSpotClickListener {
        void onItemClick(RecommendSpotEntity entity);
    }

}
