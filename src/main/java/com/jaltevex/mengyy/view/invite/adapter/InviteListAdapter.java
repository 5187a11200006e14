/*
 * RecyclerView adapter for the invite list. It keeps its own ArrayList of entries, inflates an
 * InviteListHolder for every row and hands each row its entry through bindData. Data arrives only
 * through updateItems, which either replaces the whole list or appends a page.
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
import com.jaltevex.mengyy.module.bean.InviteListEntity;

import java.util.ArrayList;
import java.util.List;

public class InviteListAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<InviteListEntity> items;
    private ResultCallback<InviteListEntity> itemClickListener;
    public InviteListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }
    public void setOnItemClickListener(ResultCallback<InviteListEntity> listener) {
        this.itemClickListener = listener;
    }

    //创建ViewHolder子类
    @NonNull
    public BaseItemHolder createHolder(@NonNull ViewGroup parent, int viewType) { return new InviteListHolder
            (LayoutInflater.from(context).inflate(R.layout.myy_item_invite_invite_list, parent, false),this);
    }

    /**
     * start is read before any clear, so on append it is the old size. For example, 10 rows plus a
     * page of 5 gives notifyItemRangeInserted(10, 5). On refresh the whole list is redrawn and
     * start goes unused. Entries are copied in, so later changes to the caller's list do not show,
     * and a null list throws NullPointerException from addAll.
     */
    public void updateItems(List<InviteListEntity> items, boolean refresh) {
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

    public void bindHolder(@NonNull BaseItemHolder holder, int position) {
        holder.bindData(items.get(position));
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
        // The cast holds because createHolder is the only source of holders and it returns an
        // InviteListHolder for every viewType.
        bindHolder((BaseItemHolder) holder, position);
    }
}
