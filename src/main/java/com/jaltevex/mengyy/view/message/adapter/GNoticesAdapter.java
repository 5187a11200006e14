/*
 * Feeds a RecyclerView with group notice entries held in one in-memory list. loadNotices replaces
 * or appends to that list and sends the matching change notification. Each GNoticesHolder binds
 * one entry and reports taps back through dispatchItemClick to the optional listener.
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
import com.jaltevex.mengyy.module.bean.GNoticiesEntity;

import java.util.ArrayList;

/**************************
 * 群通知Adapter
 */
public class GNoticesAdapter extends RecyclerView.Adapter{
    private Context context;
    private ArrayList<GNoticiesEntity> notices;
    private ResultCallback<GNoticiesEntity> itemClickListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createHolder, so the cast to BaseItemHolder holds. viewType is
        // ignored and all rows use one layout.
        bindHolder((BaseItemHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setOnItemClickListener(ResultCallback<GNoticiesEntity> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public GNoticesAdapter(Context context) {
        this.context=context;
        this.notices=new ArrayList<>();
    }

    @NonNull
    public BaseItemHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new GNoticesHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_group_nocites,parent,false),this);
    }

    /**
     * With refresh, the list is cleared and fully redrawn; otherwise the new items are appended
     * and only their range is announced. Example: 20 existing items plus 10 more gives
     * notifyItemRangeInserted(20, 10). An empty result with refresh empties the list.
     */
    public void loadNotices(ArrayList<GNoticiesEntity> result, boolean refresh) {
        int last=notices.size();
        if(refresh)
            notices.clear();
        notices.addAll(result);

        if(refresh){
            notifyDataSetChanged();
        }else{
            notifyItemRangeInserted(last,result.size());
        }
    }

    public void bindHolder(@NonNull BaseItemHolder baseItemHolder, int position) {
        baseItemHolder.bindData(notices.get(position));
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    /**
     * With no listener set, taps are dropped.
     */
    public void dispatchItemClick(GNoticiesEntity notice) {
        if(itemClickListener!=null){
            itemClickListener.onResult(notice);
        }
    }
}
