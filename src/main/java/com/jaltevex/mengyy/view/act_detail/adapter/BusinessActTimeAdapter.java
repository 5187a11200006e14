/*
 * Lists selectable time slots for an activity and keeps at most one of them checked. Each holder
 * forwards a click to selectItem, which first tells the registered callback and then moves the
 * check flag from the previously checked slot to the clicked one, refreshing both rows so their
 * holders redraw the checked style. checkedPosition is the shared index of the checked slot, -1
 * when none, and setData resets it on refresh.
 */
package com.jaltevex.mengyy.view.act_detail.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.BusinessActDetailEntity;

import java.util.ArrayList;

public class BusinessActTimeAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<BusinessActDetailEntity.TimesBean> items;
    private ResultCallback<BusinessActDetailEntity.TimesBean> itemClickListener;

    private int checkedPosition = -1;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseItemHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BusinessActTimeAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setOnItemClickListener(ResultCallback<BusinessActDetailEntity.TimesBean> listener) {
        itemClickListener = listener;
    }

    @NonNull
    public BaseItemHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.myy_item_business_act_time, parent, false);
        return new BusinessActTimeHolder(itemView, this);
    }


    public void setData(ArrayList<BusinessActDetailEntity.TimesBean> data, boolean isRefresh) {
        // start is read before clearing so appends notify from the old end, e.g. 4 slots plus 2
        // gives notifyItemRangeInserted(4, 2); a refresh forgets the selection index but leaves
        // whatever check flags the new entities already carry.
        int start = items.size();
        if (isRefresh) {
            checkedPosition = -1;
            items.clear();
        }
        items.addAll(data);
        if (isRefresh) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, data.size());
        }
    }

    public void selectItem(BusinessActDetailEntity.TimesBean data) {
        if (itemClickListener != null) {
            itemClickListener.onResult(data);
        }
        if (checkedPosition != -1) {
            items.get(checkedPosition).setCheck(false);
            notifyItemChanged(checkedPosition);
        }
        // indexOf matches with equals, so a slot that is not in the list leaves nothing checked,
        // and clicking the checked slot again unchecks and rechecks the same row. Example: slot 2
        // is checked and slot 5 is clicked, so row 2 is set false and refreshed, then row 5 is set
        // true and refreshed.
        checkedPosition = items.indexOf(data);
        if (checkedPosition != -1) {
            items.get(checkedPosition).setCheck(true);
            notifyItemChanged(checkedPosition);
        }
    }

    public void bindItem(@NonNull BaseItemHolder holder, int position) {
        BusinessActDetailEntity.TimesBean timeSlot = items.get(position);
        holder.bindData(timeSlot);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
