/*
 * RecyclerView adapter for the invite ranking list. It holds its own ArrayList of order entries,
 * inflates an InviteOrderHolder for every row and binds each row to its entry by position.
 * updateItems is the only way entries come in, either replacing the list or appending a page.
 */
package com.jaltevex.mengyy.view.invite.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.InviteOrderEntity;

import java.util.ArrayList;
import java.util.List;

public class InviteOderAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<InviteOrderEntity> items;
    private ResultCallback<InviteOrderEntity> itemClickListener;
    public InviteOderAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void bindHolder(@NonNull BaseItemHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    public void setOnItemClickListener(ResultCallback<InviteOrderEntity> listener) {
        this.itemClickListener = listener;
    }

    //创建ViewHolder子类
    @NonNull
    public BaseItemHolder createHolder(@NonNull ViewGroup parent, int viewType) { return new InviteOrderHolder
            (LayoutInflater.from(context).inflate(R.layout.myy_item_invite_invite_order, parent, false), this);
    }

    /**
     * The old size is captured before any clear so an append can announce just the new rows. For
     * example, 20 rows plus a page of 10 gives notifyItemRangeInserted(20, 10). A refresh redraws
     * everything instead. A null list throws NullPointerException from addAll.
     */
    public void updateItems(List<InviteOrderEntity> items, boolean refresh) {
        int start = this.items.size();
        if (refresh) {
            this.items.clear();
        }
        this.items.addAll(items);
        if (refresh) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, items.size());
        }
    }
    //返回数据的个数
    @Override
    public int getItemCount() { return items.size(); }
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Safe to cast because createHolder returns an InviteOrderHolder whatever the viewType.
        bindHolder((BaseItemHolder) holder, position);
    }
}
