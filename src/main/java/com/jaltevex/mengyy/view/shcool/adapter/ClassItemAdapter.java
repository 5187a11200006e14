/*
 * Backs a RecyclerView list of ClassEntity rows in which a chosen row is marked by setting its
 * code to "1", and the first row already marked is reset to "2". Each ClassItemHolder draws its
 * row from that code and sends taps back to selectEntity. selectEntity updates the codes, redraws
 * the changed rows and passes the chosen entity to the listener. selectByName lets callers pick a
 * row by its name, or clear the mark when no name matches.
 */
package com.jaltevex.mengyy.view.shcool.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.ClassEntity;

import java.util.ArrayList;

public class ClassItemAdapter extends RecyclerView.Adapter {
    /**
     * Backing list; an index into it is the adapter position used in every notify call below.
     */
    private ArrayList<ClassEntity> items;
    private ResultCallback<ClassEntity> listener;
    private Context context;

    public ClassItemAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setOnItemClickListener(ResultCallback<ClassEntity> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    @NonNull
    public BaseItemHolder createItemHolder(@NonNull ViewGroup viewGroup, int i) {
        // The holder gets this adapter so its click handler can call selectEntity; the view type i
        // is ignored, so every row uses the same layout, inflated without attaching because
        // RecyclerView attaches it.
        return new ClassItemHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_class, viewGroup, false), this);
    }

    /**
     * oldSize is read before any clearing so an append notifies exactly the new tail: with 5
     * items, appending 3 without refresh reports an insert at 5 of length 3, while refresh
     * replaces everything and redraws all rows.
     */
    public void updateItems(ArrayList<ClassEntity> entities, boolean refresh) {
        int oldSize = items.size();
        if (refresh) {
            items.clear();
        }
        items.addAll(entities);
        if (refresh) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(oldSize, entities.size());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindItemHolder((BaseItemHolder) viewHolder, i);
    }

    public void bindItemHolder(@NonNull BaseItemHolder holder, int i) {
        holder.bindData(items.get(i));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The old mark is cleared before the new one is set, so tapping the already-marked row resets
     * it to "2" and then sets it back to "1".
     */
    public void selectEntity(ClassEntity entity) {
        int index = items.indexOf(entity);
        clearSelection();
        items.get(index).setCode("1");
        notifyItemChanged(index);
        if (listener != null) {
            listener.onResult(entity);
        }
    }

    /**
     * Stops at the first row with code "1", so only one row is reset and redrawn per call.
     */
    public void clearSelection() {
        for (int i = 0; i < items.size(); i++) {
            if("1".equals(items.get(i).getCode())){
                items.get(i).setCode("2");
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Name comparison is exact; on no match the mark is cleared, false is returned and the
     * listener is not called.
     */
    public boolean selectByName(String className) {
        for (int i = 0; i < items.size(); i++) {
            if(items.get(i).getName().equals(className)){
                selectEntity(items.get(i));
                return true;
            }
        }
        clearSelection();
        return false;
    }
}
