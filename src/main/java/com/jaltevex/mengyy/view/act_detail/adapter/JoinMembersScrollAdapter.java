/*
 * Keeps an in-memory list of joined members for a RecyclerView, creates one holder per row from a
 * single layout and binds each holder to the member at its position. Holders call back into the
 * adapter: a row click goes through onItemClick to the optional listener, and a laid-out row
 * reports its height to adjustHeight, which sizes the list set by setRecyclerView. updateMembers
 * either replaces or appends data, and markFriend flags matching members in place and refreshes
 * their rows.
 */
package com.jaltevex.mengyy.view.act_detail.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.JoinMenberEntity;

import java.util.ArrayList;

/**
 * The adapter is raw, so onBindViewHolder casts to BaseItemHolder; every holder it creates is a
 * JoinMembersScrollHolder, which keeps that cast valid.
 */
public class JoinMembersScrollAdapter extends RecyclerView.Adapter {
    private ArrayList<JoinMenberEntity> members;
    private Context context;
    private ResultCallback<JoinMenberEntity> itemClickListener;
    /**
     * Set by setRecyclerView and cleared by the first adjustHeight call, so later height reports
     * return early until it is set again.
     */
    private RecyclerView recyclerView;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((BaseItemHolder)holder,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    public JoinMembersScrollAdapter(Context context){
        this.context=context;
        members=new ArrayList<>();
    }

    public void setOnItemClickListener(ResultCallback<JoinMenberEntity> clickListener){
        itemClickListener=clickListener;
    }

    @NonNull
    public BaseItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new JoinMembersScrollHolder(
                LayoutInflater.from(context).inflate(R.layout.myy_item_join_member_scroll, parent, false),this);
    }
    /**
     * originCount is read before any clear so an append notifies from the old end: with 3 rows,
     * appending 2 without refresh calls notifyItemRangeInserted(3, 2). Inside this method
     * members.size() in the notify call means the parameter, not the field.
     */
    public void updateMembers(ArrayList<JoinMenberEntity> members,boolean refresh){
        int originCount=this.members.size();
        if(refresh) this.members.clear();
        // The incoming list is copied into the field's own list; a null argument makes addAll
        // throw NullPointerException.
        this.members.addAll(members);
        if(refresh) notifyDataSetChanged();
        else notifyItemRangeInserted(originCount,members.size());
    }

    /**
     * With no listener set, the click is dropped.
     */
    public void onItemClick(JoinMenberEntity entity){
        if(itemClickListener!=null) itemClickListener.onResult(entity);
    }
    public void bindItemHolder(@NonNull BaseItemHolder holder, int position){
        holder.bindData(members.get(position));
    }

    @Override
    public int getItemCount() {
        return members.size();
    }
    /**
     * Every member is checked, so each member whose token matches is flagged and gets its own row
     * refresh.
     */
    public void markFriend(String friend_id){
        for(int i=0;i<members.size();i++){
            if(members.get(i).getUserToken().equals(friend_id)){
                members.get(i).setFriend(true);
                notifyItemChanged(i);
            }
        }
    }

    // Sizes the attached list from one item's height (two rows when more than two members), only once.
    public void adjustHeight(int height){
        if(recyclerView==null) return;
        // Example: an item height of 120 with 3 members gives a list height of 240.
        if (members.size() > 2) {
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            layoutParams.height = height* 2 ;
            recyclerView.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            layoutParams.height = layoutParams.WRAP_CONTENT;
            layoutParams.height = height;
            recyclerView.setLayoutParams(layoutParams);
        }
        // Clearing the reference makes only the first reported height count.
        recyclerView=null;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
