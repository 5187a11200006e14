/*
 * Keeps an in-memory list of open cities for a RecyclerView, makes one city holder per row, and
 * forwards row taps to an optional callback. RecyclerView's create and bind calls pass through
 * createItemHolder and bindItemHolder. Each holder reports taps back through notifyItemClicked.
 */
package com.jaltevex.mengyy.view.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.OpenCityEntity;

import java.util.ArrayList;

public class OpenCityItemAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<OpenCityEntity> items;

    private ResultCallback<OpenCityEntity> listener;

    public OpenCityItemAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void setOnItemListener(ResultCallback<OpenCityEntity> listener) {
        this.listener = listener;
    }

    @NonNull
    public BaseItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new OpenCityItemHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_school,
                parent, false), this);
    }

    /**
     * The items argument must be non-null. With refresh, the list is replaced and every row is
     * redrawn. Without it, items are appended and only the new range is announced: for example, 5
     * existing plus 3 new inserts positions 5 to 7. insertFrom is read before the clear so that
     * appending starts after the old end.
     */
    public void updateItems(ArrayList<OpenCityEntity> items, boolean refresh) {
        final int insertFrom = this.items.size();
        if (refresh) this.items.clear();
        this.items.addAll(items);
        if (refresh) notifyDataSetChanged();
        else notifyItemRangeInserted(insertFrom, items.size());
    }

    public void bindItemHolder(@NonNull BaseItemHolder viewHolder, int position) {
        viewHolder.bindData(this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * With no listener set, taps do nothing. The entity passed is whichever one the tapped holder
     * last bound.
     */
    public void notifyItemClicked(OpenCityEntity entity) {
        if (listener != null) {
            listener.onResult(entity);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((BaseItemHolder) holder, position);
    }
}
