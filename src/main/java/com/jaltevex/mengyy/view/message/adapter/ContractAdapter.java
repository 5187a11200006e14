/*
 * RecyclerView adapter for a contact list that can begin with a header row. A header is an
 * ordinary ConnectionEntity whose code is "header"; getItemViewType maps it to type 1 and
 * createHolder builds a ContractHeaderHolder for it, while every other entry gets a
 * ContractHolder. resetItems rebuilds the list as one header followed by the given entries,
 * addHeader appends a header, and updateItems replaces or extends the list.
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
import com.jaltevex.mengyy.module.bean.ConnectionEntity;

import java.util.ArrayList;

public class ContractAdapter extends RecyclerView.Adapter {

    private ResultCallback<ConnectionEntity> itemClickListener;
    private Context context;
    private ArrayList<ConnectionEntity> items;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseItemHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ContractAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setOnItemClickListener(ResultCallback<ConnectionEntity> listener) {
        itemClickListener = listener;
    }

    @NonNull
    public BaseItemHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 0 gets the header layout, which matches the 1 that getItemViewType
        // returns for header entries.
        if (viewType == 0) {
            return new ContractHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_contract, parent, false), this);
        } else {
            return new ContractHeaderHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_contract_header, parent, false), this);
        }
    }

    public void addHeader(){
        // The header is appended after whatever is already in the list, so it appears first only
        // if the list is empty at this point.
        ConnectionEntity connectionEntity = new ConnectionEntity();
        connectionEntity.setCode("header");
        items.add(connectionEntity);
        notifyDataSetChanged();
    }

    public void updateItems(ArrayList<ConnectionEntity> addedItems, boolean refresh) {
        // An empty batch sets the message "empty" on the item at index 0, when at least one item is
        // already present.
        if (addedItems.size() == 0 && !items.isEmpty()) {
            items.get(0).setMessage("empty");
        }
        // size is taken after the empty marker is set but before any clear: 4 items plus 2 added
        // reports rows 4 and 5 as inserted.
        int size = items.size();
        if (refresh) {
            items.clear();
        }
        items.addAll(addedItems);
        if (refresh) {
            notifyDataSetChanged();
        } else {
            // Item 0 is redrawn on every append so the first row rebinds and can pick up a message
            // set on it above.
            notifyItemChanged(0);
            notifyItemRangeInserted(size, addedItems.size());
        }
    }

    public void bindHolder(@NonNull BaseItemHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null code is checked first, so entries without a code count as ordinary rows instead
        // of throwing.
        if (items.get(position).getCode() == null) {
            return 0;
        } else if (items.get(position).getCode().equals("header")) {
            return 1;
        } else {
            return 0;
        }
    }

    public void resetItems(ArrayList<ConnectionEntity> addedItems) {
        items.clear();
        // Example: resetting with 3 entries yields 4 items, where position 0 reports type 1 and
        // positions 1 to 3 report type 0.
        ConnectionEntity connectionEntity = new ConnectionEntity();
        connectionEntity.setCode("header");
        items.add(connectionEntity);
        items.addAll(addedItems);
        notifyDataSetChanged();
    }
}
