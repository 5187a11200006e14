/*
 * Lists sub-type filter rows and tracks which one is selected. Selection is kept in each entity's
 * code field, "check" when selected and null otherwise, which decides how SubTypeFilterHolder
 * draws the row, and in selectedPosition, the index of the row last picked by a tap. selectItem,
 * checkItemById and clearChecked change code fields and notify only the rows they touch.
 */
package com.jaltevex.mengyy.view.find.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.HotSpotTypeEntity;

import java.util.ArrayList;

public class SubTypeFilterAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<HotSpotTypeEntity> items;
    private ResultCallback<HotSpotTypeEntity> itemClickListener;
    /**
     * Minus one means nothing has been picked; it is reset whenever the list is cleared or
     * refreshed.
     */
    private int selectedPosition = -1;

    public SubTypeFilterAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @NonNull
    public BaseItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubTypeFilterHolder(LayoutInflater.from(context)
                .inflate(R.layout.myy_item_type_filter, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseItemHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public void setOnItemClickListener(ResultCallback<HotSpotTypeEntity> listener) {
        itemClickListener = listener;
    }

    public void clearItems() {
        // The count is read before clearing, since notifyItemRangeRemoved needs the number of rows
        // that were shown.
        int size = getItemCount();
        items.clear();
        selectedPosition = -1;
        notifyItemRangeRemoved(0, size);
    }

    public void setItems(ArrayList<HotSpotTypeEntity> items, boolean refresh) {
        int start = this.items.size();
        if (refresh) {
            this.items.clear();
            selectedPosition = -1;
        }
        this.items.addAll(items);
        if (refresh) {
            notifyDataSetChanged();
        } else {
            // Appending 3 entities to 5 reports an insert of 3 items starting at index 5.
            notifyItemRangeInserted(start, items.size());
        }
    }

    public void bindItem(@NonNull BaseItemHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void selectItem(HotSpotTypeEntity entity) {
        // indexOf finds the row by equals, so a tapped entity that is not in the list gives -1.
        int position = items.indexOf(entity);
        // Clicking the row that is already selected and still checked does nothing, and the listener is not called.
        if (position == selectedPosition && (position == -1 || items.get(position).getCode() != null)) {
            return;
        }
        // The tapped row is marked and redrawn, the listener is told, and only then is every other
        // checked row cleared; with row 1 selected, tapping row 3 checks row 3, reports it, and
        // clears row 1.
        items.get(position).setCode("check");
        notifyItemChanged(position);     // change current position.
        if (itemClickListener != null) {
            itemClickListener.onResult(entity);
        }
        selectedPosition = position;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getCode() != null && selectedPosition != i &&
                    "check".equals(items.get(i).getCode())) {
                items.get(i).setCode(null);
                notifyItemChanged(i);
            }
        }
    }

    public void checkItemById(Long id) {
        // With no id, the first checked row found is cleared and row 0 is checked instead, unless
        // the list is empty; selectedPosition keeps its value in both branches.
        if (id == null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getCode() != null) {
                    items.get(i).setCode(null);
                    notifyItemChanged(i);
                    break;
                }
            }
            if (items.size() == 0) {return;}
            items.get(0).setCode("check");
            notifyItemChanged(0);
            return;
        }

        // Each row whose id matches is checked and every other checked row is cleared; for id 7 on
        // row 2, row 2 is checked and the rest are plain.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == id.longValue()) {
                items.get(i).setCode("check");
                notifyItemChanged(i);
            } else if (items.get(i).getCode() != null) {
                items.get(i).setCode(null);
                notifyItemChanged(i);
            }
        }
    }

    public void clearChecked() {
        // The loop stops at the first checked row it finds, so only that row is cleared.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getCode() != null) {
                items.get(i).setCode(null);
                notifyItemChanged(i);
                return;
            }
        }
    }
}
