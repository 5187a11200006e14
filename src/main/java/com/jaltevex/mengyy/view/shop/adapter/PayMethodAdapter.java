/*
 * Shows a list of payment methods and keeps exactly one of them marked as selected. A method
 * counts as selected when its message is non-null, and PayMethodHolder draws the check icon from
 * that field. Each row's click calls back into selectMethod, which clears the mark on every other
 * row, marks the chosen one, redraws only the rows that changed and then reports the choice to the
 * listener. setEntities either replaces or appends the list, and it moves the selection back to
 * the first row whenever the new batch is non-empty.
 */
package com.jaltevex.mengyy.view.shop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.PayMethodEntity;

import java.util.ArrayList;

public class PayMethodAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<PayMethodEntity> entities;

    /**
     * Receives the chosen method after each selection, both from user clicks and from the
     * automatic selection of row 0; it may be left unset.
     */
    private ResultCallback<PayMethodEntity> itemClickListener;

    public PayMethodAdapter(Context context) {
        this.context = context;
        this.entities = new ArrayList<>();
    }

    public void setOnItemClickListener(ResultCallback<PayMethodEntity> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Passes this adapter into every holder so that a row click can reach selectMethod.
     */
    @NonNull
    public BaseItemHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new PayMethodHolder(LayoutInflater.from(context)
                .inflate(R.layout.myy_item_pay_method, parent, false), this);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * With refresh the list is cleared and fully redrawn; without it the new items are appended
     * and only the inserted range is announced. For example, with 3 rows held and 2 appended,
     * start is 3 and notifyItemRangeInserted(3, 2) is called.
     */
    public void setEntities(ArrayList<PayMethodEntity> newEntities, boolean refresh) {
        int start = entities.size();
        if (refresh) {
            entities.clear();
        }
        entities.addAll(newEntities);
        if (refresh) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, newEntities.size());
        }

        // Selection moves to row 0 after any non-empty batch, even when appending, and the
        // listener fires for it; an empty batch leaves the current selection alone.
        if (newEntities.size() > 0) {
            selectPosition(0);
        }
    }

    public void bindHolder(@NonNull BaseItemHolder holder, int position) {
        holder.bindData(entities.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseItemHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public void selectMethod(PayMethodEntity payMethodEntity) {
        int index = entities.indexOf(payMethodEntity);
        // a non-null message marks the selected method
        for (int i = 0; i < entities.size(); i++) {
            // Only rows that are currently marked get cleared and redrawn, so unchanged rows are
            // not rebound.
            if (i != index && entities.get(i).getMessage() != null) {
                entities.get(i).setMessage(null);
                notifyItemChanged(i);
            }
        }
        entities.get(index).setMessage("check");
        notifyItemChanged(index);
        if (itemClickListener != null) {
            itemClickListener.onResult(payMethodEntity);
        }
    }

    /**
     * Ignores positions past the end and the -1 "no position" value, so calling it on an empty
     * list does nothing.
     */
    public void selectPosition(int position) {
        if (entities.size() > position && position != -1) {
            selectMethod(entities.get(position));
        }
    }

}
