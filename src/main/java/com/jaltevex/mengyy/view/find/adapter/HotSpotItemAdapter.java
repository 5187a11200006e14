/*
 * Adapter for the hot-spot list, optionally led by a header row that hosts the category grid. The
 * header is a placeholder HotSpotEntity with a non-null code, kept at position 0 of the same list
 * as the real spots. getItemViewType maps a null code to 1, a spot row drawn by HotSpotItemHolder,
 * and anything else to 2, the header drawn by HotSpotHeaderHolder. Spot holders report clicks
 * through onItemClick to the optional listener, and setItems rebuilds or appends while keeping the
 * header first.
 */
package com.jaltevex.mengyy.view.find.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.HotSpotEntity;

import java.util.ArrayList;

/**
 * 热门景点adapter
 */
public class HotSpotItemAdapter extends RecyclerView.Adapter {

    private ArrayList<HotSpotEntity> items;
    private ResultCallback<HotSpotEntity> listener;
    private Context context;
    /**
     * Handed to every header holder, so the category grid always shows this one adapter's data.
     */
    private HotSpotTypeAdapter typeAdapter;
    /**
     * Fixed at construction; it decides whether the header is added back after each refresh.
     */
    private boolean showHeader;

    public HotSpotItemAdapter(Context context, HotSpotTypeAdapter typeAdapter, boolean showHeader) {
        this.context = context;
        this.typeAdapter = typeAdapter;

        items = new ArrayList<>();

        this.showHeader = showHeader;
        if (this.showHeader) {
            addHeader();
        }
    }


    public void setOnItemClickListener(ResultCallback<HotSpotEntity> listener) {
        this.listener = listener;
    }

    @NonNull
    public BaseItemHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 inflates a spot row, and any other value inflates the header, matching the two
        // values returned by getItemViewType.
        return viewType == 1 ? new HotSpotItemHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_hot_spot, parent, false), this) : new HotSpotHeaderHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_hot_spot_header, parent, false), this.typeAdapter);
    }

    // Placeholder entry whose non-null code marks the header row
    private void addHeader() {
        HotSpotEntity header = new HotSpotEntity();
        header.setCode("header");
        items.add(header);
    }

    public void setItems(ArrayList<HotSpotEntity> items, boolean refresh) {
        // Captured before any change as the insert start for appends; it counts the header row
        // when one is present.
        int oldSize = this.items.size();
        if (refresh) {
            this.items.clear();

            // The header is added back right after clearing, so it stays at position 0 ahead of
            // the new items.
            if (this.showHeader) {
                addHeader();
            }
        }

        this.items.addAll(items);
        if (refresh) {
            notifyDataSetChanged();
        } else {
            // With a header and 4 spots (size 5), appending 3 reports positions 5 to 7 as
            // inserted; appends never add another header.
            notifyItemRangeInserted(oldSize, items.size());
        }
    }

    public void bindHolder(@NonNull BaseItemHolder holder, int position) {
        // The header position is bound here too, handing the placeholder entity to
        // HotSpotHeaderHolder.bindData.
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void onItemClick(HotSpotEntity entity) {
        if (this.listener != null) {
            this.listener.onResult(entity);
        }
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

    @Override
    public int getItemViewType(int position) {
        // Spot entities must have a null code to be drawn as spot rows; any non-null code, such as
        // the placeholder's "header", selects the header layout.
        return items.get(position).getCode() == null ? 1 : 2;
    }
}
