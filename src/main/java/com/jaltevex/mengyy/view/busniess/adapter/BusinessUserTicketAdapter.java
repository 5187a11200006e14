/*
 * Shows ticket users in a RecyclerView that mixes title rows and user rows in one list.
 * getItemViewType marks an entry without a phone as a title, and createHolder picks the header or
 * user holder by that type. Callers must therefore add title entries to the list with a null
 * phone. Taps on user rows come back through dispatchItemClick to the listener set from outside;
 * title holders get no adapter and send nothing.
 */
package com.jaltevex.mengyy.view.busniess.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.BusinessUserTicketEntity;

import java.util.ArrayList;

public class BusinessUserTicketAdapter extends RecyclerView.Adapter {
    private ArrayList<BusinessUserTicketEntity.UsersBean> items;
    private Context context;
    private ResultCallback<BusinessUserTicketEntity.UsersBean> itemClickListener;

    public BusinessUserTicketAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setOnItemClickListener(ResultCallback<BusinessUserTicketEntity.UsersBean> listener) {
        this.itemClickListener = listener;
    }
    @NonNull
    public BaseItemHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new BusinessUserTicketHeaderHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_business_user_ticket_header,parent,false));
        } else {
            return new BusinessUserTicketHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_business_user_ticket,parent,false),this);
        }
    }
    // 1为正常 0为标题
    @Override
    public int getItemViewType(int position) {
        // A null phone is the only title marker; any non-null phone value gives type 1.
        if (items.get(position).getPhone() == null) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * An append reports its insert at the size read before the add. A replace refreshes all rows,
     * so view types are computed again too.
     */
    public void appendData(ArrayList<BusinessUserTicketEntity.UsersBean> newList, boolean needClear) {
        int size = items.size();
        if (needClear) items.clear();
        items.addAll(newList);

        if (needClear) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(size, newList.size());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseItemHolder) holder,position);
    }
    public void dispatchItemClick(BusinessUserTicketEntity.UsersBean entity) {
        if (this.itemClickListener != null) {
            itemClickListener.onResult(entity);
        }
    }
    public void bindHolder(@NonNull BaseItemHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
