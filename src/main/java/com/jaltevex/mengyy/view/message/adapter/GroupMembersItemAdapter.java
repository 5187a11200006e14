/*
 * Holds the group members shown in a RecyclerView and creates one GroupMembersItemHolder per row.
 * Callers fill it through addData. Row taps come back from the holders through dispatchItemClick
 * to the single listener, and refreshByToken redraws the rows for one user. Every row uses the
 * same layout, so viewType is ignored.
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
import com.jaltevex.mengyy.module.bean.GroupUserEntity;

import java.util.ArrayList;

public class GroupMembersItemAdapter extends RecyclerView.Adapter {
    private ArrayList<GroupUserEntity> items;
    private Context context;
    /**
     * Only one listener is kept: setting another replaces it, and with null a row tap does
     * nothing.
     */
    private ResultCallback<GroupUserEntity> itemClickListener;

    public GroupMembersItemAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<GroupUserEntity>();
    }

    public void setOnItemClickListener(ResultCallback<GroupUserEntity> listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    public BaseItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupMembersItemHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_join_member, parent, false), this);
    }

    public void addData(ArrayList<GroupUserEntity> items, boolean refresh) {
        // The old size is read before any clear so an append can report where the new rows start;
        // 3 existing rows plus 2 new ones gives notifyItemRangeInserted(3, 2).
        int oldCount = this.items.size();
        if (refresh) {
            this.items.clear();
        }
        this.items.addAll(items);
        if (refresh) {
            notifyDataSetChanged();
        } else {
            // Here items is the parameter, not the field, so the count covers only the newly added
            // rows.
            notifyItemRangeInserted(oldCount, items.size());
        }
    }

    public void dispatchItemClick(GroupUserEntity item) {
        if (itemClickListener != null) {
            itemClickListener.onResult(item);
        }
    }

    public void bindItemHolder(@NonNull BaseItemHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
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

    public void refreshByToken(String toLong) {
        for (int i = 0; i < items.size(); i++) {
            // Every row whose token matches is notified, so duplicates are all redrawn; each
            // item's token must be non-null, since equals is called on it.
            if (items.get(i).getUserToken().equals(toLong)) {
                notifyItemChanged(i);
            }
        }
    }

}
