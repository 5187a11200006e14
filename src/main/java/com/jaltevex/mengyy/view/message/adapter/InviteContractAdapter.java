/*
 * Drives a contact-invite list with a header row above the contact rows, picking each row's type
 * from the entity's code. Contact rows call back into inviteContact, which asks SocialRepository
 * to invite by phone and marks the row when that succeeds. They can also call addFriend, which
 * remembers the row and opens the friend-request page for a result. markAdded later marks the
 * remembered row as added, or forwards to a linked adapter when one is set. The same class also
 * serves as the nested list inside the header row.
 */
package com.jaltevex.mengyy.view.message.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.orhanobut.hawk.Hawk;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.SocialRepository;
import com.jaltevex.mengyy.module.bean.InviteContractEntity;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.view.message.InviteContractActivity;
import com.jaltevex.mengyy.view.message.InviteMessageActivity;
import com.jaltevex.mengyy.view.pay.BaseView3;

import java.util.ArrayList;

public class InviteContractAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<InviteContractEntity> items;
    /**
     * When set, markAdded is passed on to this adapter instead of being applied here.
     */
    private InviteContractAdapter parentAdapter;
    /**
     * Contacts shown by the header row; when this is null or empty, the header hides its sections.
     */
    private ArrayList<InviteContractEntity> contacts;
    private ResultCallback<InviteContractEntity> itemClickListener;
    /**
     * Index of the row whose friend request is pending, or -1 when no row has been chosen.
     */
    private int selectedPosition;

    public InviteContractAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<InviteContractEntity>();
        this.selectedPosition = -1;
    }

    public void setOnItemClickListener(ResultCallback<InviteContractEntity> listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    public BaseItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 gets a contact row; any other type gets the header layout.
        if (viewType == 0) {
            return new InviteContractHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_invite_contract, parent, false), this);
        } else {
            return new InviteContractHeaderHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_invite_contract_header, parent, false), this);
        }
    }

    public void setContacts(ArrayList<InviteContractEntity> contacts) {
        this.contacts = contacts;
        // Appends a marker entity with code "header" so getItemViewType returns 1 for it. The list
        // is not notified here, and a later addData with refresh clears this marker along with
        // everything else.
        InviteContractEntity headerItem = new InviteContractEntity();
        headerItem.setCode("header");
        items.add(headerItem);
    }

    public ArrayList<InviteContractEntity> getContacts() {
        return this.contacts;
    }

    public void addData(ArrayList<InviteContractEntity> items, boolean refresh) {
        int oldCount = this.items.size();
        if (refresh) {
            this.items.clear();
        }
        this.items.addAll(items);
        if (refresh) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(oldCount, items.size());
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

    @Override
    public int getItemViewType(int position) {
        // A null code is checked first because calling equals on it would throw; any code other
        // than "header" is also a contact row.
        if (items.get(position).getCode() == null) {
            return 0; //InviteContractHolder
        }
        if (items.get(position).getCode().equals("header")) {
            return 1; //InviteContractHeaderHolder
        }
        return 0;
    }

    void inviteContact(final InviteContractEntity entity) {
        new SocialRepository().inviteByPhone(entity.getPhone(), new BaseView3.Callback() {
            @Override
            public void onSuccess(Object data) {
                // The row is found again with indexOf because positions may have shifted by the
                // time the call returns; a non-null message makes the holder show the invited
                // state.
                int position = items.indexOf(entity);
                items.get(position).setMessage("invited");
                notifyItemChanged(position);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.showShortToast("邀请失败:" + message);
            }
        });
    }

    void addFriend(InviteContractEntity entity) {
        // Remembers the row so markAdded can update it once the activity result arrives. The page
        // is opened with request code 100, and context must be an InviteContractActivity, or the
        // cast throws.
        selectedPosition = items.indexOf(entity);
        Bundle params = new Bundle();
        params.putString("name", Hawk.get("hawk_user_info", new UserInfoEntity()).getNickName());
        params.putString("token", entity.getUserToken());
        params.putString("type", "5");
        ((InviteContractActivity) context).openActivityForResult(params, InviteMessageActivity.class, 100);
    }

    public void markAdded() {
        if (parentAdapter != null) {
            parentAdapter.markAdded();
        } else {
            // With no pending row nothing changes; otherwise the "added" message makes the holder
            // show the sent state.
            if (selectedPosition != -1) {
                items.get(selectedPosition).setMessage("added");
                notifyItemChanged(selectedPosition);
            }
        }
    }

    void setParentAdapter(InviteContractAdapter parentAdapter) {
        this.parentAdapter = parentAdapter;
    }
}
