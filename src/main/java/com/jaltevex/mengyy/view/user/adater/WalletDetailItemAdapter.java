package com.jaltevex.mengyy.view.user.adater;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.WalletDetailEntity;

import java.util.ArrayList;

/**
 * Backs a read-only RecyclerView list of wallet detail entries, with one row layout and no click
 * listener. Each position is bound by handing its entity to the holder's bindData. updateItems is
 * the only method that changes the contents.
 */
public class WalletDetailItemAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<WalletDetailEntity> items;

    public WalletDetailItemAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    @NonNull
    public BaseItemHolder createItemHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Every row uses the same layout whatever viewType is passed.
        return new WalletDetailItemHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_wallet_detail, viewGroup, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseItemHolder, int i) {
        bindItemHolder((BaseItemHolder) baseItemHolder, i);
    }

    public void bindItemHolder(@NonNull BaseItemHolder baseItemHolder, int i) {
        WalletDetailEntity mResp = items.get(i);
        baseItemHolder.bindData(mResp);
    }

    public void updateItems(ArrayList<WalletDetailEntity> mResp, boolean clear) {
        // When appending, the size before the append is the first new position; for example, 20
        // rows plus a page of 10 notifies positions 20 to 29. Replacing the list uses
        // notifyDataSetChanged instead.
        int start = items.size();
        if (clear)
            items.clear();
        items.addAll(mResp);

        if (clear) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, mResp.size());
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
