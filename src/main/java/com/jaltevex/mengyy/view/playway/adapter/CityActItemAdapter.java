/*
 * Backs a RecyclerView with a list of city activity entities and creates a CityActItemHolder for
 * each row. Each holder passes its bound entity to notifyItemClick, and the adapter forwards it to
 * the single optional ResultCallback set through setOnItemClickListener. setItems either replaces
 * or extends the list and sends the change notification that matches.
 */
package com.jaltevex.mengyy.view.playway.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.CityActEntity;

import java.util.ArrayList;

public class CityActItemAdapter extends RecyclerView.Adapter{

    private Context context;
    private ArrayList<CityActEntity> items;
    private ResultCallback<CityActEntity> itemClickListener;


    public CityActItemAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setOnItemClickListener(ResultCallback<CityActEntity> onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @NonNull
    public BaseItemHolder onCreateItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new CityActItemHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_city_act, parent, false), this);
    }

    /**
     * startPos is read before any clearing, so when appending it is the index of the first new
     * row. For example, with 10 rows present and 5 appended, rows 10 to 14 are reported as
     * inserted. Replacing the list triggers a full refresh instead.
     */
    public void setItems(ArrayList<CityActEntity> items, boolean clear) {
        int startPos = this.items.size();
        if (clear) {
            this.items.clear();
        }
        this.items.addAll(items);
        if (clear) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(startPos, items.size());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns the result of onCreateItemHolder,
        // which is a BaseItemHolder.
        bindItemHolder((BaseItemHolder) holder, position);
    }

    public void bindItemHolder(@NonNull BaseItemHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateItemHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // An entry with a null code gets the default view type, 0. Any other entry gets 1.
        // onCreateItemHolder inflates the same holder for either type.
        return items.get(position).getCode() == null ? super.getItemViewType(position) : 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * A click is dropped when no listener has been set.
     */
    public void notifyItemClick(CityActEntity entity) {
        if (itemClickListener != null) {
            itemClickListener.onResult(entity);
        }
    }
}
