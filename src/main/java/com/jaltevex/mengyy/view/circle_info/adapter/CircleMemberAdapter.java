/*
 * Adapter for circle members with one row type, paged the same way as the circle list: each page
 * replaces the list or is appended to it. It also records which member's add-friend action was
 * started. Callers must call selectMember first; a later markSelectedAdded then flags that row so
 * its holder shows the applied state.
 */
package com.jaltevex.mengyy.view.circle_info.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.CircleMemberEntity;

import java.util.ArrayList;
import java.util.List;

public class CircleMemberAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<CircleMemberEntity> members;
    private ResultCallback<CircleMemberEntity> listener;
    /**
     * -1 means no member is selected, and markSelectedAdded then returns without doing anything.
     */
    private int selectedPosition = -1;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((BaseItemHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public CircleMemberAdapter(Context context) {
        this.context = context;
        members = new ArrayList<>();
    }

    public void setOnItemClickListener(ResultCallback<CircleMemberEntity> listener) {
        this.listener = listener;
    }

    @NonNull
    public BaseItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new CircleMemberHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_class_user, parent, false), this);
    }


    public void replaceMembers(List<CircleMemberEntity> data, boolean isRefresh) {
        // The size is saved before any clear, to serve as the start of the range given to
        // notifyItemRangeInserted when not refreshing.
        int index = members.size();
        if (isRefresh) {
            members.clear();
        }
        members.addAll(data);
        if (isRefresh) notifyDataSetChanged();
        else notifyItemRangeInserted(index, data.size());
    }

    public void bindItemHolder(@NonNull BaseItemHolder holder, int position) {
        holder.bindData(members.get(position));
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    public void selectMember(CircleMemberEntity entity) {
        // Matches by equals; an entity not in the list gives -1, so the next markSelectedAdded
        // does nothing.
        selectedPosition = members.indexOf(entity);
    }

    public void markSelectedAdded() {
        if (selectedPosition < 0) return;
        // Any non-null code makes CircleMemberHolder show the applied label unless the member is a
        // friend or the current user.
        members.get(selectedPosition).setCode("added");
        notifyItemChanged(selectedPosition);
    }
}
