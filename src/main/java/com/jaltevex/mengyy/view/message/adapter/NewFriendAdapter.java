/*
 * Feeds a RecyclerView of friend requests, either as a flat list through setFriends or as two
 * labelled groups through setFriendsWithHeaders. One items list drives the row count, the view
 * types and the binding. Header rows are entities with a non-null code: getItemViewType maps them
 * to type 1, and createItemHolder turns them into a NewFriendDivHolder. Other rows become a
 * NewFriendHolder that receives this adapter. Those holders call back into acceptRequest and
 * dispatchItemClick, so the adapter both changes the data and forwards clicks outward.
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
import com.jaltevex.mengyy.util.ChatCache;
import com.jaltevex.mengyy.module.bean.NewFriendEntity;
import com.jaltevex.mengyy.module.SocialRepository;
import com.jaltevex.mengyy.view.pay.BaseView3;

import java.util.ArrayList;

public class NewFriendAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * items is what the list shows; olderFriends and recentFriends each hold one group, header
     * included, so that a later append can rebuild items in the order recent then older.
     */
    private ArrayList<NewFriendEntity> items, olderFriends, recentFriends;
    private ResultCallback<NewFriendEntity> itemClickListener;

    public NewFriendAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();

        this.olderFriends = new ArrayList<>();
        this.recentFriends = new ArrayList<>();
    }

    public void setOnItemClickListener(ResultCallback<NewFriendEntity> itemClickListener) {
        this.itemClickListener = itemClickListener;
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

    @NonNull
    public BaseItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 comes only from rows whose code is null; any other type gets the divider layout.
        if (viewType == 0)
            return new NewFriendHolder(LayoutInflater.from(context)
                    .inflate(R.layout.myy_item_new_friend, parent, false), this);
        return new NewFriendDivHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_new_friend_div, parent, false));
    }

    /**
     * Works on items alone and leaves both group lists as they are. When appending, the inserted
     * range starts at the previous size, so 10 rows plus 5 new ones reports 5 inserted at position
     * 10.
     */
    public void setFriends(ArrayList<NewFriendEntity> users, boolean clear) {
        int oldSize = items.size();
        if (clear)
            items.clear();
        items.addAll(users);
        if (clear)
            notifyDataSetChanged();
        else
            notifyItemRangeInserted(oldSize, users.size());
    }

    /**
     * 设置分组列表
     *
     * @param result 近三天 的列表
     * @param older  三天前的列表
     * @param clear  清除原来的
     */
    public void setFriendsWithHeaders(ArrayList<NewFriendEntity> result, ArrayList<NewFriendEntity> older, boolean clear) {
        if (clear) {
            items.clear();
            olderFriends.clear();
            recentFriends.clear();
        }
        // These sizes are read before any header is inserted, so a new header counts as inserted.
        int oldSize = olderFriends.size();
        int oldResSize = recentFriends.size();
        // A header is added only when its group is still empty and this call brings rows for it,
        // so each group gets at most one header and it sits first.
        if (olderFriends.size() == 0 && older.size() > 0) {
            NewFriendEntity entity = new NewFriendEntity();
            entity.setCode("header");
            entity.setMessage("三天前");
            olderFriends.add(0, entity);
        }

        if (recentFriends.size() == 0 && result.size() > 0) {
            NewFriendEntity entity = new NewFriendEntity();
            entity.setCode("header");
            entity.setMessage("近三天");
            recentFriends.add(0, entity);
        }
        olderFriends.addAll(older);
        recentFriends.addAll(result);

        // items is rebuilt from both groups on every call, recent group first.
        items.clear();
        items.addAll(recentFriends);
        items.addAll(olderFriends);

        if (clear) {
            notifyDataSetChanged();
        } else {
            // New recent rows go in after the old recent group; new older rows go in after the
            // old older group, which now follows the whole recent group.
            if (recentFriends.size() > oldResSize) {
                notifyItemRangeInserted(oldResSize, recentFriends.size() - oldResSize);
            }
            if (olderFriends.size() > oldSize) {
                // With 3 recent and 4 older rows before, adding 2 recent and 1 older reports 2
                // inserted at 3, then 1 inserted at 9 (5 recent rows plus the 4 old older rows).
                notifyItemRangeInserted(recentFriends.size() + oldSize, olderFriends.size() - oldSize);
            }
        }
    }

    public void bindItemHolder(@NonNull BaseItemHolder holder, int position) {
        holder.bindData(items.get(position));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any non-null code marks a header, so request entities must arrive with code unset to get
        // the request layout.
        if (items.get(position).getCode() != null)
            return 1;
        return 0;
    }

    /**
     * Finds the row by equality and, if present, confirms the request with "2". On success it sets
     * that row's check to "2" and redraws it, so the holder shows the accepted state, then sends a
     * greeting to the requester's user token through ChatCache. On failure the row is left
     * unchanged. The success handler uses the position captured before the request was sent.
     */
    public void acceptRequest(NewFriendEntity entity) {
        final int index = items.indexOf(entity);
        if (index != -1) {
            new SocialRepository().confirmFriendRequest(entity.getId(), "2", new BaseView3.Callback() {
                @Override
                public void onSuccess(Object result) {
                    items.get(index).setCheck("2");
                    notifyItemChanged(index);
                    ChatCache.sendTextMessage("我们已经成为好友了，打一声招呼吧~", entity.getUserToken());
                }

                @Override
                public void onFailure(String msg) {

                }
            });
        }
    }

    /**
     * Forwards a row tap to the listener from setOnItemClickListener; without one the tap does
     * nothing.
     */
    public void dispatchItemClick(NewFriendEntity entity) {
        if (itemClickListener != null) {
            itemClickListener.onResult(entity);
        }
    }
}
