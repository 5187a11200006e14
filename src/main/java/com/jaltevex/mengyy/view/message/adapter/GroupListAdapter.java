/*
 * Backs a RecyclerView that lists groups from one in-memory list, using a single row layout and
 * GroupListHolder for every position. Entries enter the list through loadGroups, which either
 * replaces the list or appends a page.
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
import com.jaltevex.mengyy.module.bean.GroupListEntity;

import java.util.ArrayList;

/************************
 * 群列表
 */
public class GroupListAdapter extends RecyclerView.Adapter{
    private Context context;
    private ArrayList<GroupListEntity> groups;
    private ResultCallback<GroupListEntity> itemClickListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on createHolder producing a BaseItemHolder for every view type.
        bindHolder((BaseItemHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setOnItemClickListener(ResultCallback<GroupListEntity> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public GroupListAdapter(Context context) {
        this.context=context;
        this.groups=new ArrayList<>();
    }

    @NonNull
    public BaseItemHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupListHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_group,parent,false),this);
    }

    /**
     * With refresh, the list is cleared first and everything is redrawn; otherwise items are
     * appended and the insertion starts at the old size. For example, 15 existing plus 5 new gives
     * notifyItemRangeInserted(15, 5). last is read before the clear but is used only on the append
     * path.
     */
    public void loadGroups(ArrayList<GroupListEntity> result, boolean refresh) {
        int last=groups.size();
        if(refresh)
            groups.clear();
        groups.addAll(result);

        if(refresh){
            notifyDataSetChanged();
        }else{
            notifyItemRangeInserted(last,result.size());
        }
    }

    public void bindHolder(@NonNull BaseItemHolder baseItemHolder, int position) {
        baseItemHolder.bindData(groups.get(position));
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

}
