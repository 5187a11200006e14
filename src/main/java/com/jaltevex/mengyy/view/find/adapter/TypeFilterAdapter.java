/*
 * Shows a list of HotSpotTypeEntity filters in a RecyclerView, with at most one of them marked as
 * selected. The selection is stored in each entity's code: the chosen entity gets "check" and the
 * others are reset to null, while selectedPosition remembers the chosen index. TypeFilterHolder
 * reads the code to pick a text color and passes clicks back through selectEntity. Callers fill
 * the list with setItems and can preselect an entry by id or by name, falling back to the first
 * entry.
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

public class TypeFilterAdapter
    extends RecyclerView.Adapter {
  private Context context;
  private ArrayList<HotSpotTypeEntity> items;
  private ResultCallback<HotSpotTypeEntity> itemClickListener;

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return createItemHolder(parent, viewType);
  }

  /**
   * Index of the selected item, or -1 when none is selected; setItems resets it whenever it clears
   * the list.
   */
  private int selectedPosition = -1;

  public TypeFilterAdapter(Context context) {
    this.context = context;
    items = new ArrayList<>();
  }

  public void setOnItemClickListener(ResultCallback<HotSpotTypeEntity> listener) {
    this.itemClickListener = listener;
  }

  @NonNull public BaseItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
    return new TypeFilterHolder(
        LayoutInflater.from(context).inflate(R.layout.myy_item_type_filter, parent, false),
        this);
  }

  public void setItems(ArrayList<HotSpotTypeEntity> items, boolean clear) {
    // Captured before any clear, so in append mode it is the first new index: with 5 items and 3
    // appended, rows 5 to 7 are reported as inserted.
    int insertIndex = this.items.size();
    if (clear) {
      selectedPosition = -1;
      this.items.clear();
    }
    this.items.addAll(items);
    if (clear) {
      notifyDataSetChanged();
    } else {
      notifyItemRangeInserted(insertIndex, items.size());
    }
  }

  public void bindItem(@NonNull BaseItemHolder holder, int position) {
    holder.bindData(items.get(position));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    bindItem((BaseItemHolder) holder, position);
  }

  /**
   * Marks the entity as selected, tells the listener, then clears "check" from every other row.
   * Picking the already selected position returns early, so the listener fires only when the
   * selection changes.
   */
  public void selectEntity(HotSpotTypeEntity entity) {
    int position = items.indexOf(entity);
    if (position == selectedPosition) {
      return;
    }
    items.get(position).setCode("check");
    notifyItemChanged(position);
    if (itemClickListener != null) {
      itemClickListener.onResult(entity);
    }
    selectedPosition = position;
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).getCode() != null) {
        if (selectedPosition != i) {
          if ("check".equals(items.get(i).getCode())) {
            items.get(i).setCode(null);
            notifyItemChanged(i);
          }
        }
      }
    }
  }

  public void selectById(Long id){
    if(id==null){
      return;
    }
    for (int i = 0; i < items.size(); i++) {
      // Compares as primitive longs, since a null id was already rejected above.
      if(items.get(i).getId()==id.longValue()){
        selectEntity(items.get(i));
        return;
      }
    }
    // When no id matches, the first item, if any, is selected.
    if (!items.isEmpty()) {
      selectEntity(items.get(0));
    }
  }


  /**
   * Looks up the entry by name; with no match the first item is selected, and an empty list
   * selects nothing.
   */
  public void selectByName(String name){
    for (int i = 0; i < items.size(); i++) {
      if(items.get(i).getName().equals(name)){
        selectEntity(items.get(i));
        return;
      }
    }
    if (!items.isEmpty()) {
      selectEntity(items.get(0));
    }
  }
}
