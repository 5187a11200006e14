/*
 * Backs a RecyclerView list of GradeEntity rows with single-choice marking kept in each entity's
 * code ("1" chosen, "2" not) and mirrored in selectedIndex. Taps on a GradeItemHolder call
 * selectEntity, which swaps the codes, redraws both rows and passes the entity to the listener.
 * selectByName picks the row whose name matches and falls back to the first row when none does.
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
import com.jaltevex.mengyy.module.bean.GradeEntity;

import java.util.ArrayList;

public class GradeItemAdapter extends RecyclerView.Adapter {
    private ArrayList<GradeEntity> items;
    private ResultCallback<GradeEntity> listener;
    private Context context;
    /**
     * Position of the last entity passed to selectEntity; it is 0 until a selection is made, and
     * updateItems does not change it.
     */
    private int selectedIndex;

    public GradeItemAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setOnItemClickListener(ResultCallback<GradeEntity> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    @NonNull
    public BaseItemHolder createItemHolder(@NonNull ViewGroup viewGroup, int i) {
        return new GradeItemHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_grade, viewGroup, false), this);
    }

    /**
     * Refresh replaces the list and redraws all rows; otherwise the new entities are appended and
     * only the range starting at the old size is reported as inserted. selectedIndex is left as it
     * was in both cases.
     */
    public void updateItems(ArrayList<GradeEntity> entities, boolean refresh) {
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

    public void selectEntity(GradeEntity entity) {
        // The index is found before the old mark is reset; choosing the marked row again resets it
        // to "2" and then sets it back to "1".
        int index = items.indexOf(entity);
        for (int i = 0; i < items.size(); i++) {
            if("1".equals(items.get(i).getCode())){
                items.get(i).setCode("2");
                notifyItemChanged(i);
                break;
            }
        }
        items.get(index).setCode("1");
        this.selectedIndex = index;
        notifyItemChanged(index);
        if (listener != null) {
            listener.onResult(entity);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * When the list has rows, both paths end in selectEntity, so the listener hears about the
     * match or about row 0.
     */
    public void selectByName(String gradeName) {
        for (int i = 0; i < items.size(); i++) {
            if(items.get(i).getName().equals(gradeName)){
                selectEntity(items.get(i));
                return;
            }
        }
        selectEntity(items.get(0));
    }
}
