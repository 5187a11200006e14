/*
 * Lists members who joined an activity and tracks the one whose friend invite is in progress. A
 * holder calls checkItem before opening the invite screen; the caller later calls
 * markCheckedAsAdded, which stamps that member's code and refreshes its row so the holder shows
 * the applied state. Row clicks reach the registered callback through dispatchItemClick.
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
import com.jaltevex.mengyy.module.bean.JoinMenberEntity;

import java.util.ArrayList;

public class JoinMembersItemAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<JoinMenberEntity> items;
    private ResultCallback<JoinMenberEntity> itemClickListener;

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

    public JoinMembersItemAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setOnItemClickListener(ResultCallback<JoinMenberEntity> listener) {
        itemClickListener = listener;
    }

    @NonNull
    public BaseItemHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.myy_item_join_member, parent, false);
        return new JoinMembersItemHolder(itemView, this);
    }


    public void setData(ArrayList<JoinMenberEntity> data, boolean isRefresh) {
        // start is taken before a refresh clears the list, so appending 3 members to 20 notifies
        // an insertion at 20 for 3 rows.
        int start = items.size();
        if (isRefresh) {
            items.clear();
        }
        items.addAll(data);
        if (isRefresh) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, data.size());
        }
    }

    public void dispatchItemClick(JoinMenberEntity entity) {

        if (itemClickListener != null) {
            itemClickListener.onResult(entity);
        }
    }


    public void bindItem(@NonNull BaseItemHolder holder, int position) {
        JoinMenberEntity menber = items.get(position);
        holder.bindData(menber);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void checkItem(JoinMenberEntity entity){
        // indexOf compares with equals; an entity that is not in the list stores -1, which makes
        // markCheckedAsAdded do nothing.
        checkedPosition = items.indexOf(entity);
    }
    public void markCheckedAsAdded() {
        if (checkedPosition < 0) {return;}
        JoinMenberEntity entity = items.get(checkedPosition);
        // Any non-null code makes the holder show the applied label and keep the add button
        // disabled on the next bind.
        entity.setCode("added");
        notifyItemChanged(checkedPosition);
    }
}
